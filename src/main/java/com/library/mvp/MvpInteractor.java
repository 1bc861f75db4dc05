package com.library.mvp;

/**
 * 动作接口
 */
public interface MvpInteractor {

}
