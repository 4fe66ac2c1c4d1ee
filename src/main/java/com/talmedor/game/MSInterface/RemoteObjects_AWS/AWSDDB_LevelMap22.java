/*
 * Level table for ids 886 to 930 (45 levels), merged by AWSDDB_LevelMap.
 */
package com.talmedor.game.MSInterface.RemoteObjects_AWS;

public class AWSDDB_LevelMap22 extends AWSDDB_LevelMap
{
    public AWSDDB_LevelMap22()
    {
        super(886, 930);
    }
}
