package com.fenbetor.ylzhttp.callback;

import com.fenbetor.ylzhttp.exception.MyException;
import com.fenbetor.ylzhttp.utils.GsonUtils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Call;

/**
 * 把返回的 JSON 按子类声明的类型 T 解析（new ClassCallBack<SignEntity>() {...}）；
 * T 为 String 时原样返回。回调都在主线程，onAfter 在 onResponse / onError 之后
 */
public abstract class ClassCallBack<T> {

    public abstract void onError(Call call, MyException e, int id);

    public abstract void onResponse(T response, int id);

    public void onAfter(int id) {
    }

    /**
     * 在工作线程执行
     */
    @SuppressWarnings("unchecked")
    public T parseNetworkResponse(String body) {
        Type type = resultType();
        if (type == String.class) {
            return (T) body;
        }
        return GsonUtils.getInstance().fromJson(body, type);
    }

    private Type resultType() {
        Class<?> clazz = getClass();
        while (clazz != null && clazz.getSuperclass() != ClassCallBack.class) {
            clazz = clazz.getSuperclass();
        }
        Type superType = clazz == null ? null : clazz.getGenericSuperclass();
        if (superType instanceof ParameterizedType) {
            return ((ParameterizedType) superType).getActualTypeArguments()[0];
        }
        return String.class;
    }
}
