/*
 * Carries one notification that ties a game key to a reason text and to the notification's own
 * key, as three plain strings with no checks.
 */
package com.renvetra.racing.universe.moduls;

public class Notification {
    private String keyGame;
    private String reason;
    /**
     * Named with a capital K, so the constructor and setter assign it without "this"; the
     * accessors are still getKeyNotification and setKeyNotification.
     */
    private String KeyNotification;

    public Notification() {
    }

    public Notification(String keyGame, String reason, String keyNotification) {
        this.keyGame = keyGame;
        this.reason = reason;
        KeyNotification = keyNotification;
    }

    public String getKeyGame() {
        return keyGame;
    }

    public void setKeyGame(String keyGame) {
        this.keyGame = keyGame;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getKeyNotification() {
        return KeyNotification;
    }

    public void setKeyNotification(String keyNotification) {
        KeyNotification = keyNotification;
    }
}
