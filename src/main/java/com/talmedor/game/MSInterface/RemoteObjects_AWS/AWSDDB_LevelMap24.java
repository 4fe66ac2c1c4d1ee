/*
 * Level table for ids 976 to 1035 (60 levels), merged by AWSDDB_LevelMap.
 */
package com.talmedor.game.MSInterface.RemoteObjects_AWS;

public class AWSDDB_LevelMap24 extends AWSDDB_LevelMap
{
    public AWSDDB_LevelMap24()
    {
        super(976, 1035);
    }
}
