/*
 * Level table for ids 661 to 705 (45 levels), merged by AWSDDB_LevelMap.
 */
package com.talmedor.game.MSInterface.RemoteObjects_AWS;

public class AWSDDB_LevelMap17 extends AWSDDB_LevelMap
{
    public AWSDDB_LevelMap17()
    {
        super(661, 705);
    }
}
