/*
 * Download progress as current and total ints, a result path, and no-argument success or failure
 * hooks.
 */
package com.talrevia.voice.lisener;

public interface DownloadCallback {

    void progressCurrent(int progressCurrent);

    void progressTotal(int total);

    void result(String path);

    void success();

    void failure();

}
