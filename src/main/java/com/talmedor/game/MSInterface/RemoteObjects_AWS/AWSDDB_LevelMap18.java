/*
 * Level table for ids 706 to 750 (45 levels), merged by AWSDDB_LevelMap.
 */
package com.talmedor.game.MSInterface.RemoteObjects_AWS;

public class AWSDDB_LevelMap18 extends AWSDDB_LevelMap
{
    public AWSDDB_LevelMap18()
    {
        super(706, 750);
    }
}
