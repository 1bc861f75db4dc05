package com.library.mvp;

/**
 * 需求展示接口
 */
public interface MvpView {

}
