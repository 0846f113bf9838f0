/*
 * Reads a category XML stream with Android's pull parser and turns each category element into a
 * Category with an integer id, a name, and parallel title and subtitle lists built from key|value
 * data entries. Each pair is also written into the shared AppContext.contentMap, so parsing fills
 * a global lookup as a side effect. A category joins the result list only when its closing tag is
 * reached.
 */
package com.gallalio.kai.tan.zgdream.util;

import android.util.Xml;

import com.gallalio.kai.tan.zgdream.model.Category;
import com.gallalio.kai.tan.zgdream.base.AppContext;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class CategoryXmlParser {



    public List parseCategories(InputStream inStream) throws IOException, XmlPullParserException {
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(inStream,"UTF-8");

        int eventType = parser.getEventType();
        List list=null;
        Category category=null;
        while(eventType!=XmlPullParser.END_DOCUMENT){
            switch (eventType){
                case XmlPullParser.START_DOCUMENT:
                    list=new ArrayList();
                    break;
                case XmlPullParser.START_TAG:
                    if(parser.getName().equals("category")){
                        category=new Category();
                    }else if(parser.getName().equals("id")){
                        // Moves to the text event inside the tag and reads it there; the loop's
                        // own next() then steps on to the closing tag.
                        eventType = parser.next();
                        category.setId(Integer.parseInt(parser.getText()));
                    }else if(parser.getName().equals("name")){
                        eventType = parser.next();
                        category.setName(parser.getText());
                    }else if(parser.getName().equals("datas")){
                        // datas 只是 data 的容器标签，无需处理
                    }else if(parser.getName().equals("data")){
                        eventType = parser.next();
                        // 格式为 "键|值"
                        String[] keyValue=parser.getText().split("\\|");
                        if(keyValue!=null&&keyValue.length==2){
                            category.getTitles().add(keyValue[0]);
                            category.getSubtitles().add(keyValue[1]);
                            // A later entry with the same key overwrites the earlier value in the
                            // shared map, even one from another category.
                            AppContext.contentMap.put(keyValue[0],keyValue[1]);
                        }
                    }
                    break;
                case XmlPullParser.END_TAG:
                    if(parser.getName().equals("category")){
                        list.add(category);
                        category=null;
                    }
                    break;

            }
            eventType = parser.next();
        }

        return list;
    }
}
