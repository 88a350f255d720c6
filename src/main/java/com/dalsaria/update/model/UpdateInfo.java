/*
 * Holds the metadata for an available update as plain public fields: download location, file
 * details, version, digests, notes and mirror or patch addresses. Setters assign values as given,
 * and a few fields also have getters. Both this class and the nested ExtraInfo implement
 * Serializable, so a whole record, including the object held in extra, can pass through Java
 * serialization as one object graph.
 */
package com.dalsaria.update.model;

import java.io.Serializable;

/**
 * Every field is public, so callers may read or write directly without the setters. No setter
 * validates, trims or converts its input, so null and empty values are stored as passed. Unset
 * references stay null, and versionCode stays 0.
 */
public class UpdateInfo implements Serializable {
    public String downloadUrl;
    public String fileName;
    /**
     * Size is kept as text rather than a number, so any parsing or comparison is left to whatever
     * reads it.
     */
    public String fileSize;
    public String versionName;
    /**
     * This is a primitive int, unlike the String versionName, so a record whose version was never
     * set reports 0 rather than null.
     */
    public int versionCode;
    public String code;
    public String releaseNote;
    public String appid;
    public String packageName;
    public String signature;
    /**
     * Stays null until setExtra is called or the field is assigned directly.
     */
    public ExtraInfo extra;
    /**
     * Both digests are stored as plain strings, and nothing here checks their format or length on
     * assignment.
     */
    public String apkMd5;
    public String sha1;
    public String updateTime;
    public String extraData;

    public String changeLog;

    public String patchUrl;
    public String mirrorUrl;

    public String title;
    public String installPath;
    public String channel;

    public void setApkMd5(String apkMd5) {
        this.apkMd5 = apkMd5;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getReleaseNote() {
        return releaseNote;
    }

    public void setReleaseNote(String releaseNote) {
        this.releaseNote = releaseNote;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getChangeLog() {
        return changeLog;
    }

    public void setChangeLog(String changeLog) {
        this.changeLog = changeLog;
    }

    public void setSha1(String sha1) {
        this.sha1 = sha1;
    }

    public String getPatchUrl() {
        return patchUrl;
    }

    public void setPatchUrl(String patchUrl) {
        this.patchUrl = patchUrl;
    }

    public String getMirrorUrl() {
        return mirrorUrl;
    }

    public void setMirrorUrl(String mirrorUrl) {
        this.mirrorUrl = mirrorUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getInstallPath() {
        return installPath;
    }

    public void setInstallPath(String installPath) {
        this.installPath = installPath;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setExtraData(String extraData) {
        this.extraData = extraData;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    /**
     * Stores the reference itself, so later changes made to that same ExtraInfo object also show
     * through this record.
     */
    public void setExtra(ExtraInfo extra) {
        this.extra = extra;
    }

    /**
     * Repeats six of the outer fields under the same names; nothing here copies values between the
     * two or keeps them in step, so each set must be filled on its own.
     */
    public static class ExtraInfo implements Serializable {

        public String downloadUrl;

        public String fileName;

        public String fileSize;

        public int versionCode;

        public String signature;

        public String appid;

        public void setSignature(String signature) {
            this.signature = signature;
        }

        public void setAppid(String appid) {
            this.appid = appid;
        }

        public void setDownloadUrl(String downloadUrl) {
            this.downloadUrl = downloadUrl;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        /**
         * As with the outer field, this reads 0 when it has never been set.
         */
        public void setVersionCode(int versionCode) {
            this.versionCode = versionCode;
        }

        public void setFileSize(String fileSize) {
            this.fileSize = fileSize;
        }
    }
}
