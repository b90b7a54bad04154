package com.fenbetor.gad.jlrsapp.model;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

//注释的名字，以及所属的大标题
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface QueryBasicModelAnnotation {
    //注释的名字
    String headername();

    //注释的顺序,有的list需要使用到
    int order() default 0;

    //名字的颜色
    int textColor() default 0;
}
