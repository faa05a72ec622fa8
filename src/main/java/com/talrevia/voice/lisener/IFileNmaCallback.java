/*
 * Four hooks around a FileRecode: rename, delete and play it, plus a no-argument save-success
 * signal.
 */
package com.talrevia.voice.lisener;

import com.talrevia.voice.entity.FileRecode;

public interface IFileNmaCallback {

    void fileRename(FileRecode fileRecode);

    void fileDelete(FileRecode fileRecode);

    void filePlay(FileRecode fileRecode);

    void saveSuccess();
}
