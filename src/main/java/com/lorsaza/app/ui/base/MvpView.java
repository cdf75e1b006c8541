package com.lorsaza.app.ui.base;

/**
 * Base interface that every view of a presenter implements.
 */
public interface MvpView {
}
