/*
 * Mutable holder for one offer's display data, filled through setters. Its fields stay null, and
 * amount stays 0, until they are set.
 */
package com.zalrevio.earncashfastnow.model;

public class OfferwallModel {
    /**
     * Holds the same six strings and amount that BottomSheetFragment takes, but in a different
     * order, so passing the getters positionally needs care.
     */
    String icon, url, name, disclaimer, instructions, description;
    int amount;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDisclaimer() {
        return disclaimer;
    }

    public void setDisclaimer(String disclaimer) {
        this.disclaimer = disclaimer;
    }

    public String getInstructions() {
        return instructions;
    }

    public void setInstructions(String instructions) {
        this.instructions = instructions;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }
}
