/*
 * Stand-in for the Cocos2d-x engine's downloader: its table of running downloads by id.
 */
package org.cocos2dx.lib;

import java.util.HashMap;

public class Cocos2dxDownloader {
    private final HashMap<Integer, Object> taskMap = new HashMap<>();

    public static HashMap e(Cocos2dxDownloader downloader) {
        return downloader.taskMap;
    }
}
