package page;

/**
 * 页面标记接口（BaseActivity 与 BaseFragment 共同实现）
 */
public interface PageSupport {
}
