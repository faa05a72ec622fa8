/*
 * Single no-argument hook that asks the listener to load its data again.
 */
package com.talrevia.voice.lisener;

/**
 * 重新加载数据
 */
public interface ReloadEvent {

    void reloadData();
}
