/*
 * Level table for ids 526 to 570 (45 levels), merged by AWSDDB_LevelMap.
 */
package com.talmedor.game.MSInterface.RemoteObjects_AWS;

public class AWSDDB_LevelMap14 extends AWSDDB_LevelMap
{
    public AWSDDB_LevelMap14()
    {
        super(526, 570);
    }
}
