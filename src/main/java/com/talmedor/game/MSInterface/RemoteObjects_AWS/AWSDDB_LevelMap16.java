/*
 * Level table for ids 616 to 660 (45 levels), merged by AWSDDB_LevelMap.
 */
package com.talmedor.game.MSInterface.RemoteObjects_AWS;

public class AWSDDB_LevelMap16 extends AWSDDB_LevelMap
{
    public AWSDDB_LevelMap16()
    {
        super(616, 660);
    }
}
