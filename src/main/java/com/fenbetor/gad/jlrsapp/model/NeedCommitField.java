package com.fenbetor.gad.jlrsapp.model;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

//实体类中的字段，用此注解注释，即需要提交OR不需要提交
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface NeedCommitField {
    //是否需要提交
    boolean needCommit() default false;
}
