/*
 * Activity base whose init first creates the presenter, then calls initM, so presenter is set
 * before the model is initialised.
 */
package com.sd.xxlsj.base;

import com.library.mvp.MvpPresenter;

/**
 * @des MVP模式Activity
 */
public abstract class MvpActivity<P extends MvpPresenter> extends BaseActivity{

    protected P presenter;



    @Override
    public void init() {
        //创建Presenter
        presenter = createPresenter();
        //初始化 M
        initM();
    }

    public abstract P createPresenter();

    /**
     * 初始化模型
     */
    public abstract void initM();

}
