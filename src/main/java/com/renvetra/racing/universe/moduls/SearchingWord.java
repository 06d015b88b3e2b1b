/*
 * Carries one search word, which SearchingWordAdapter shows and passes to the search screen.
 */
package com.renvetra.racing.universe.moduls;

public class SearchingWord {
    private String word;

    public SearchingWord() {
    }

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }
}
