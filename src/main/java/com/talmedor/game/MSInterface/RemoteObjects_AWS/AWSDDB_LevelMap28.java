/*
 * Level table for ids 1216 to 1275 (60 levels), merged by AWSDDB_LevelMap.
 */
package com.talmedor.game.MSInterface.RemoteObjects_AWS;

import java.util.ArrayList;
import java.util.List;

public class AWSDDB_LevelMap28 extends AWSDDB_LevelMap
{
    public AWSDDB_LevelMap28()
    {
        super(1216, 1275);
    }

    @Override
    public List<String> getDiscardedAttributes()
    {
        // Each call builds a new list of the 90 names level1126 through level1215. These lie below
        // this table's own range.
        List<String> attrNames = new ArrayList<>();
        for (int i = 1126; i <= 1215; ++i)
        {
            attrNames.add("level" + i);
        }
        return attrNames;
    }

    @Override
    public List<String> getIgnoreAttributes()
    {
        // Returns the same 90 names as getDiscardedAttributes, again in a newly built list.
        List<String> attrNames = new ArrayList<>();
        for (int i = 1126; i <= 1215; ++i)
        {
            attrNames.add("level" + i);
        }
        return attrNames;
    }
}
