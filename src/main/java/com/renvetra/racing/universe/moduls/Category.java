/*
 * Carries one category name, with the no-argument constructor and setter that bean mapping needs.
 */
package com.renvetra.racing.universe.moduls;

public class Category {
    private String name;

    public Category() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
