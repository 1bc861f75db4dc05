/*
 * Base presenter that stores the view it is given, then gets its interactor from the subclass's
 * createInteractor, called inside this constructor.
 */
package com.library.mvp.presenter;

import com.library.mvp.MvpInteractor;
import com.library.mvp.MvpView;

/**
 * MVP 框架中的Presenter 基类
 */
public abstract class MvpBasePresenter <V extends MvpView, I extends MvpInteractor>{
    //View 接口类型
    protected V view;
    //Interactor接口类型
    protected I interactor;

    public MvpBasePresenter(V view){
        this.view = view;
        // createInteractor runs before any subclass field initializer or constructor body, so it
        // can read view but not subclass fields.
        interactor = createInteractor();
    }

    //创建相应的 Interactor
    public abstract  I createInteractor();
}
