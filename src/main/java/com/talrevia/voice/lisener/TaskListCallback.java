/*
 * Task list result: success carries a TaskList, failure carries a message string.
 */
package com.talrevia.voice.lisener;

import com.talrevia.voice.entity.TaskList;

public interface TaskListCallback {

    void success(TaskList taskList);

    void failure(String msg);
}
