/*
 * Holds one page of tasks: a code, a message, paging data and a list of DataBean tasks. Each task
 * carries display text, an image and a button label, an activity count, a type string with a
 * parameter string, time and count numbers, a status, and start and end times. There is no logic,
 * so any check of type, status or time is done by the code that reads these values.
 */
package com.talrevia.voice.entity;

import java.util.List;

/**
 * 任务列表
 */
public class TaskList {
    private int code;
    private String message;
    private PageInfoBean pageInfo;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public PageInfoBean getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(PageInfoBean pageInfo) {
        this.pageInfo = pageInfo;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Declares no members, so its fields and methods are exactly those of
     * SearchContent.PageInfoBean.
     */
    public static class PageInfoBean extends SearchContent.PageInfoBean {
    }

    /**
     * taskType link|share|ad|vip|checkin|app; taskStatus 0=可完成; startTime/endTime HH:mm
     */
    public static class DataBean {
        private int id;
        private String title;
        private String content;
        private String remark;
        private String image;
        private String button;
        private int activeNum;
        /**
         * taskType is a String, so compare it with equals rather than ==, and expect null when it
         * was never set.
         */
        private String taskType;
        private String taskParam;
        /**
         * taskTime and taskCount are ints with no unit or range fixed here; both read 0 when
         * unset.
         */
        private int taskTime;
        private int taskCount;
        /**
         * An unset int reads 0, and 0 is the completable value, so a task whose status was never
         * set looks completable.
         */
        private int taskStatus;
        /**
         * The times are strings, so ordering them as text works only when both are zero-padded:
         * "09:30" sorts before "10:00", but "9:30" would sort after it.
         */
        private String startTime;
        private String endTime;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getButton() {
            return button;
        }

        public void setButton(String button) {
            this.button = button;
        }

        public int getActiveNum() {
            return activeNum;
        }

        public void setActiveNum(int activeNum) {
            this.activeNum = activeNum;
        }

        public String getTaskType() {
            return taskType;
        }

        public void setTaskType(String taskType) {
            this.taskType = taskType;
        }

        public String getTaskParam() {
            return taskParam;
        }

        public void setTaskParam(String taskParam) {
            this.taskParam = taskParam;
        }

        public int getTaskTime() {
            return taskTime;
        }

        public void setTaskTime(int taskTime) {
            this.taskTime = taskTime;
        }

        public int getTaskCount() {
            return taskCount;
        }

        public void setTaskCount(int taskCount) {
            this.taskCount = taskCount;
        }

        public int getTaskStatus() {
            return taskStatus;
        }

        public void setTaskStatus(int taskStatus) {
            this.taskStatus = taskStatus;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }
    }
}
