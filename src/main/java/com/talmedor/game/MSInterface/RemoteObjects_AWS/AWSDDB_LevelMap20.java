/*
 * Level table for ids 796 to 840 (45 levels), merged by AWSDDB_LevelMap.
 */
package com.talmedor.game.MSInterface.RemoteObjects_AWS;

public class AWSDDB_LevelMap20 extends AWSDDB_LevelMap
{
    public AWSDDB_LevelMap20()
    {
        super(796, 840);
    }
}
