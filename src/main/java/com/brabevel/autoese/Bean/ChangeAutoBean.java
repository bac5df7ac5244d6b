package com.brabevel.autoese.Bean;

/**
 * EventBus event: the stored commands changed.
 */
public class ChangeAutoBean {
    private boolean change;

    public ChangeAutoBean(boolean change) {
        this.change = change;
    }

    public boolean isChange() {
        return change;
    }
}
