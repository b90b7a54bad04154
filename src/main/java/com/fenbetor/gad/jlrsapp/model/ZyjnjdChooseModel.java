package com.fenbetor.gad.jlrsapp.model;

/**
 * 选择列表的一项：名称 codeName 与代码 codeValue
 */
public class ZyjnjdChooseModel {
    private String codeName;
    private String codeValue;

    public ZyjnjdChooseModel() {
    }

    public ZyjnjdChooseModel(String codeName, String codeValue) {
        this.codeName = codeName;
        this.codeValue = codeValue;
    }

    public String getCodeName() {
        return codeName;
    }

    public void setCodeName(String codeName) {
        this.codeName = codeName;
    }

    public String getCodeValue() {
        return codeValue;
    }

    public void setCodeValue(String codeValue) {
        this.codeValue = codeValue;
    }
}
