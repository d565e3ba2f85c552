/*
 * A selectable item holding an id, a text and a check flag; every field has a setter, so code can
 * build the item and toggle the flag.
 */
package com.example.marketapply.model;

public class QuestionTabBean {

    private int id;
    private String result;
    private boolean isCheck;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public boolean getIsCheck() {
        return isCheck;
    }

    public void setIsCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }
}
