package com.library.mvp;

/**
 * M - Model 抽象器
 * P - Presenter 数据中介器，负责控制Model与View间的业务流程
 * V - View 需求展现器
 */
public interface MvpPresenter {
}
