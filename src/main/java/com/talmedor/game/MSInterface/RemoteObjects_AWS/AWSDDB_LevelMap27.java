/*
 * Level table for ids 1156 to 1215 (60 levels), merged by AWSDDB_LevelMap.
 */
package com.talmedor.game.MSInterface.RemoteObjects_AWS;

public class AWSDDB_LevelMap27 extends AWSDDB_LevelMap
{
    public AWSDDB_LevelMap27()
    {
        super(1156, 1215);
    }
}
