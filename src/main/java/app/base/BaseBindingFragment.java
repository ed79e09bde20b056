/*
 * Base fragment that builds its view from a ViewBinding instead of a layout id. onCreateView asks
 * the three subclass hooks in turn, then falls back to reflection on the VB type argument. The
 * binding root becomes rootView, and initViews runs immediately. If no binding can be made, it
 * defers to AppFragment's layout-id path. Data setup is split into loadData then observeData, both
 * called from initData.
 */
package app.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.sysaza.yinyuepai.common.AppActivity;

import base.AppFragment;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 使用 ViewBinding 的 Fragment 基类。
 * <p>
 * 绑定类由子类的工厂方法（{@link #createBinding()}、{@link #inflateBinding()}、
 * {@link #getViewBinding()} 之一）给出；都没有重写时，按泛型参数 VB 调用它的静态
 * {@code inflate(LayoutInflater)}。绑定的根视图就是页面的根视图。
 * <p>
 * 控件在 {@link #initViews()}（默认调用 {@link #onViewReady()}）中初始化；数据在第一次可见时的
 * {@link #initData()}（默认调用 {@link #loadData()} 和 {@link #observeData()}）中加载。
 */
public abstract class BaseBindingFragment<VB extends ViewBinding> extends AppFragment<AppActivity> {

    /**
     * 页面的绑定，onCreateView 之后可用
     */
    public VB binding;

    /**
     * 与 {@link #binding} 是同一个对象
     */
    public VB mViewBinding;

    /**
     * 使用绑定时不需要布局 id
     */
    @Override
    public int getLayoutId() {
        // Zero means no layout resource. The parent's layout-id path is only used when no binding
        // was produced.
        return 0;
    }

    public VB createBinding() {
        return null;
    }

    public VB inflateBinding() {
        return null;
    }

    public VB getViewBinding() {
        return null;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A null result from every source sends the call to the parent implementation below.
        VB vb = buildBinding(inflater);
        if (vb == null) {
            // 没有绑定时退回到布局 id
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        binding = vb;
        mViewBinding = vb;
        // 重新创建的视图在下一次 onResume 时再执行 initData
        firstResumeDone = false;
        // rootView is set before initViews, so view setup runs against the binding's root.
        rootView = vb.getRoot();
        initViews();
        return rootView;
    }

    /**
     * The first non-null result wins, in this order: createBinding, inflateBinding,
     * getViewBinding, then reflection. It returns null only when all four give nothing.
     */
    private VB buildBinding(LayoutInflater inflater) {
        VB vb = createBinding();
        if (vb == null) {
            vb = inflateBinding();
        }
        if (vb == null) {
            vb = getViewBinding();
        }
        if (vb == null) {
            vb = inflateByType(inflater);
        }
        return vb;
    }

    /**
     * 按子类声明的泛型参数，调用绑定类的 {@code inflate(LayoutInflater)}
     */
    @SuppressWarnings("unchecked")
    private VB inflateByType(LayoutInflater inflater) {
        // Walks up from the concrete class until it reaches this base class. For example, if Child
        // extends Mid and Mid extends BaseBindingFragment<FooBinding>, the first step finds
        // nothing and the second finds FooBinding.
        Class<?> clazz = getClass();
        while (clazz != null && clazz != BaseBindingFragment.class) {
            Type type = clazz.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                for (Type argument : ((ParameterizedType) type).getActualTypeArguments()) {
                    // Only concrete classes implementing ViewBinding count. A type variable is
                    // skipped, so a generic intermediate class with no concrete argument yields
                    // nothing at that level.
                    if (argument instanceof Class && ViewBinding.class.isAssignableFrom((Class<?>) argument)) {
                        try {
                            // A binding class without a static inflate(LayoutInflater), or one
                            // whose call fails, ends in IllegalStateException rather than a null
                            // binding.
                            Method inflate = ((Class<?>) argument).getMethod("inflate", LayoutInflater.class);
                            return (VB) inflate.invoke(null, inflater);
                        } catch (ReflectiveOperationException e) {
                            throw new IllegalStateException("Cannot inflate " + argument, e);
                        }
                    }
                }
            }
            clazz = clazz.getSuperclass();
        }
        // Null here makes onCreateView fall back to the layout-id path.
        return null;
    }

    @Override
    public void initViews() {
        onViewReady();
    }

    /**
     * 视图创建好了，初始化控件
     */
    public void onViewReady() {
    }

    @Override
    public void initData() {
        // loadData always runs before observeData.
        loadData();
        observeData();
    }

    /**
     * 加载页面数据
     */
    public void loadData() {
    }

    /**
     * 订阅页面需要的数据
     */
    public void observeData() {
    }
}
