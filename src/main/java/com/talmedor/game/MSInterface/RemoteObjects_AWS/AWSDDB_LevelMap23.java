/*
 * Level table for ids 931 to 975 (45 levels), merged by AWSDDB_LevelMap.
 */
package com.talmedor.game.MSInterface.RemoteObjects_AWS;

public class AWSDDB_LevelMap23 extends AWSDDB_LevelMap
{
    public AWSDDB_LevelMap23()
    {
        super(931, 975);
    }
}
