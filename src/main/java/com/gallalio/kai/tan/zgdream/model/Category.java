/*
 * Data holder for one parsed category: its id, its display name, and two parallel lists in which
 * titles.get(i) is a dream title and subtitles.get(i) is its interpretation.
 */
package com.gallalio.kai.tan.zgdream.model;

import java.util.ArrayList;
import java.util.List;

public class Category {

    private int id;

    private String name;

    /**
     * 梦见的标题
     */
    private List titles = new ArrayList();

    /**
     * 解梦内容，与 titles 一一对应
     */
    private List subtitles = new ArrayList();

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List getTitles() {
        return titles;
    }

    public List getSubtitles() {
        return subtitles;
    }
}
