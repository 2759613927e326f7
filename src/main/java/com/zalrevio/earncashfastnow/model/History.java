/*
 * Holds one entry from the user's history as read-only values. status is an int code that is
 * turned into a label elsewhere.
 */
package com.zalrevio.earncashfastnow.model;

public class History {
    String id, name, date;
    int points, status;

    public History(String id, String name, String date, int points, int status) {
        this.id = id;
        this.name = name;
        this.date = date;
        this.points = points;
        this.status = status;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDate() {
        return date;
    }

    public int getPoints() {
        return points;
    }

    public int getStatus() {
        return status;
    }
}
