package com.priritro.tvzt.common.xxyw002.utils.dom;

import com.priritro.tvzt.common.xxyw002.pojo.ParserXmlVo;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

// SKELETON: to be written for real
public class DomParserUtils {

    public List<ParserXmlVo> parseXml(InputStream stream, String type) throws Exception {
        return new ArrayList<ParserXmlVo>();
    }
}
