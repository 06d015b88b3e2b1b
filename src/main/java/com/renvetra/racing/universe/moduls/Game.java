/*
 * Holds one game's record as plain mutable state: its key, a show flag, title, game and image
 * addresses, description, category, five separate star tallies, a play count, a report flag and a
 * mode flag. Objects are made either empty through the no-argument constructor and then filled by
 * setters, or all at once through the full constructor. Every getter returns its field as stored.
 * No method checks, derives or links values, so rules such as non-negative counts are left to
 * callers.
 */
package com.renvetra.racing.universe.moduls;

public class Game{
    private String gameKey;
    private boolean show;
    private String title;
    private String urlGame;
    private String urlImage;
    private String aboutGame;
    private String category;
    /**
     * One counter per star level from one to five; each is set and read on its own, and nothing
     * here keeps them non-negative or adds them up.
     */
    private int starsOne;
    private int starsTwo;
    private int starsThree;
    private int starsFour;
    private int starsFive;
    private int countPlayed;
    /**
     * Read through isReported() and written through setReported(), so the setter name drops the
     * "is" prefix that the field carries.
     */
    private boolean isReported;
    private boolean mode;

    /**
     * Leaves every field at its Java default (null strings, false flags, zero counts) until
     * setters fill them.
     */
    public Game() {
    }

    /**
     * Arguments are positional and follow field order, and several neighbours share a type.
     * Swapping, for example, starsOne and starsFive, or isReported and mode, still compiles but
     * stores the values in the wrong fields.
     */
    public Game(String gameKey,
                boolean show,
                String title,
                String urlGame,
                String urlImage,
                String aboutGame,
                String category,
                int starsOne, int starsTwo, int starsThree, int starsFour, int starsFive,
                int countPlayed,
                boolean isReported, boolean mode) {
        this.gameKey = gameKey;
        this.show = show;
        this.title = title;
        this.urlGame = urlGame;
        this.urlImage = urlImage;
        this.aboutGame = aboutGame;
        this.category = category;
        this.starsOne = starsOne;
        this.starsTwo = starsTwo;
        this.starsThree = starsThree;
        this.starsFour = starsFour;
        this.starsFive = starsFive;
        this.countPlayed = countPlayed;
        this.isReported = isReported;
        this.mode = mode;
    }

    public String getGameKey() {
        return gameKey;
    }

    public void setGameKey(String gameKey) {
        this.gameKey = gameKey;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrlGame() {
        return urlGame;
    }

    public void setUrlGame(String urlGame) {
        this.urlGame = urlGame;
    }

    public String getUrlImage() {
        return urlImage;
    }

    public void setUrlImage(String urlImage) {
        this.urlImage = urlImage;
    }

    public String getAboutGame() {
        return aboutGame;
    }

    public void setAboutGame(String aboutGame) {
        this.aboutGame = aboutGame;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public int getStarsOne() {
        return starsOne;
    }

    public void setStarsOne(int starsOne) {
        this.starsOne = starsOne;
    }

    public int getStarsTwo() {
        return starsTwo;
    }

    public void setStarsTwo(int starsTwo) {
        this.starsTwo = starsTwo;
    }

    public int getStarsThree() {
        return starsThree;
    }

    public void setStarsThree(int starsThree) {
        this.starsThree = starsThree;
    }

    public int getStarsFour() {
        return starsFour;
    }

    public void setStarsFour(int starsFour) {
        this.starsFour = starsFour;
    }

    public int getStarsFive() {
        return starsFive;
    }

    public void setStarsFive(int starsFive) {
        this.starsFive = starsFive;
    }

    public int getCountPlayed() {
        return countPlayed;
    }

    public void setCountPlayed(int countPlayed) {
        this.countPlayed = countPlayed;
    }

    public boolean isReported() {
        return isReported;
    }

    public void setReported(boolean reported) {
        isReported = reported;
    }

    public boolean isMode() {
        return mode;
    }

    public void setMode(boolean mode) {
        this.mode = mode;
    }
}
