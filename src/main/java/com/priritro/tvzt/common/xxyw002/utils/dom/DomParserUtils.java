/*
 * Parses a versions XML stream with the DOM parser and returns one entry for each apk element, in
 * document order. Only type elements whose name attribute equals the given market type are read.
 * The whole stream is parsed before filtering. A type with no match gives an empty list, and
 * several matching types each add their apks in turn.
 */
package com.priritro.tvzt.common.xxyw002.utils.dom;

import com.priritro.tvzt.common.xxyw002.pojo.ParserXmlVo;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * 解析版本文件：
 * &lt;versions&gt;&lt;type name="ShaFa"&gt;&lt;apk name=".." version="2" url=".." optional="false"/&gt;&lt;/type&gt;...&lt;/versions&gt;
 */
public class DomParserUtils {

    /** 返回版本文件中市场类型 type 下列出的全部 apk。 */
    public List<ParserXmlVo> parseXml(InputStream stream, String type) throws Exception {
        List<ParserXmlVo> list = new ArrayList<ParserXmlVo>();
        // Parse errors reach the caller as exceptions; the stream is not closed here.
        Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(stream);
        // getElementsByTagName searches all descendants, not only direct children of the root.
        NodeList types = document.getDocumentElement().getElementsByTagName("type");
        for (int i = 0; i < types.getLength(); i++) {
            Element typeElement = (Element) types.item(i);
            // The match is exact and case-sensitive; a null type equals no name, so it yields an
            // empty list.
            if (!typeElement.getAttribute("name").equals(type)) {
                continue;
            }
            NodeList apks = typeElement.getElementsByTagName("apk");
            for (int j = 0; j < apks.getLength(); j++) {
                Element apk = (Element) apks.item(j);
                ParserXmlVo vo = new ParserXmlVo();
                vo.setName(apk.getAttribute("name"));
                vo.setVersion(apk.getAttribute("version"));
                vo.setUrl(apk.getAttribute("url"));
                // Attributes are copied as raw text; version and optional are not converted here,
                // and a missing attribute becomes an empty string.
                vo.setOptional(apk.getAttribute("optional"));
                list.add(vo);
            }
        }
        return list;
    }
}
