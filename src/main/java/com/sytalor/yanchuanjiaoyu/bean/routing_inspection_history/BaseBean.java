package com.sytalor.yanchuanjiaoyu.bean.routing_inspection_history;

/**
 * A reply whose data object is of type T.
 */
public class BaseBean<T> {
    private T data;

    public T getData() {
        return data;
    }
}
