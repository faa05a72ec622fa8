package com.talrevia.voice.entity;

/**
 * A saved recording in the local table (GreenDaoUtil). filePath is the directory, ending with "/";
 * the file is filePath + fileName.
 */
public class FileRecode {
    private Long id;
    private String fileName;
    private String filePath;
    private Long duration;

    public FileRecode(Long id, String fileName, String filePath, Long duration) {
        this.id = id;
        this.fileName = fileName;
        this.filePath = filePath;
        this.duration = duration;
    }

    public Long getId() {
        return id;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public Long getDuration() {
        return duration;
    }
}
