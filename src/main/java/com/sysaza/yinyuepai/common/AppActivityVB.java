package com.sysaza.yinyuepai.common;

import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 使用 ViewBinding 的 Activity 基类。
 * <p>
 * 绑定类由子类的工厂方法（{@link #createBinding()}、{@link #inflateBinding()}、
 * {@link #createViewBinding()}、{@link #getViewBinding()} 之一）给出；都没有重写时，按泛型参数 VB
 * 调用它的静态 {@code inflate(LayoutInflater)}。绑定的根视图就是页面的内容布局。
 * <p>
 * 初始化顺序：布局 → {@link #initView()} → {@link #initViewsAndData()} → {@link #loadData()} →
 * {@link #loadInitialData()} → {@link #readIntentAndSetup()}。
 */
public abstract class AppActivityVB<VB extends ViewBinding> extends AppActivity {

    /**
     * 页面的绑定，布局设置之后可用
     */
    public VB binding;

    /**
     * 使用绑定时不需要布局 id
     */
    @Override
    public int getLayoutId() {
        return 0;
    }

    public VB createBinding() {
        return null;
    }

    public VB inflateBinding() {
        return null;
    }

    public VB createViewBinding() {
        return null;
    }

    public VB getViewBinding() {
        return null;
    }

    @Override
    public void setContentLayout() {
        binding = buildBinding();
        if (binding == null) {
            // 没有绑定时退回到布局 id
            super.setContentLayout();
            return;
        }
        setContentView(binding.getRoot());
        setRootClickListener();
    }

    private VB buildBinding() {
        VB vb = createBinding();
        if (vb == null) {
            vb = inflateBinding();
        }
        if (vb == null) {
            vb = createViewBinding();
        }
        if (vb == null) {
            vb = getViewBinding();
        }
        if (vb == null) {
            vb = inflateByType();
        }
        return vb;
    }

    /**
     * 按子类声明的泛型参数，调用绑定类的 {@code inflate(LayoutInflater)}
     */
    @SuppressWarnings("unchecked")
    private VB inflateByType() {
        Class<?> clazz = getClass();
        while (clazz != null && clazz != AppActivityVB.class) {
            Type type = clazz.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                for (Type argument : ((ParameterizedType) type).getActualTypeArguments()) {
                    if (argument instanceof Class && ViewBinding.class.isAssignableFrom((Class<?>) argument)) {
                        try {
                            Method inflate = ((Class<?>) argument).getMethod("inflate", LayoutInflater.class);
                            return (VB) inflate.invoke(null, getLayoutInflater());
                        } catch (ReflectiveOperationException e) {
                            throw new IllegalStateException("Cannot inflate " + argument, e);
                        }
                    }
                }
            }
            clazz = clazz.getSuperclass();
        }
        return null;
    }

    /* -------------------- 初始化 -------------------- */

    @Override
    public void initViews() {
        initView();
        initViewsAndData();
    }

    /**
     * 初始化控件
     */
    public void initView() {
    }

    /**
     * 初始化控件和与之相连的数据
     */
    public void initViewsAndData() {
    }

    @Override
    public void initData() {
        loadData();
        loadInitialData();
        readIntentAndSetup();
    }

    /**
     * 加载页面数据
     */
    public void loadData() {
    }

    /**
     * 加载页面第一次显示的数据
     */
    public void loadInitialData() {
    }

    /**
     * 读取启动参数并据此设置页面
     */
    public void readIntentAndSetup() {
    }

    /**
     * 页面类型，默认 0
     */
    public int getPageType() {
        return 0;
    }

    /**
     * 标题资源 id，0 表示使用布局中的标题
     */
    public int getTitleResId() {
        return 0;
    }

    public int getTitleId() {
        return getTitleResId();
    }

    public int getTitleRes() {
        return getTitleResId();
    }

    public int getTitleBarResId() {
        return getTitleResId();
    }

    /**
     * 布局资源 id，使用绑定时不需要
     */
    public int getLayoutRes() {
        return getLayoutId();
    }
}
