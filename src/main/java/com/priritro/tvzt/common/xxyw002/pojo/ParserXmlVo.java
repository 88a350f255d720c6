/*
 * Holds one update description as text: name, version, download url and the optional flag, which
 * is kept as a string so "true" is compared as text, not parsed.
 */
package com.priritro.tvzt.common.xxyw002.pojo;

public class ParserXmlVo {
    private String name;
    private String version;
    private String url;
    private String optional;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getOptional() {
        return optional;
    }

    public void setOptional(String optional) {
        this.optional = optional;
    }
}
