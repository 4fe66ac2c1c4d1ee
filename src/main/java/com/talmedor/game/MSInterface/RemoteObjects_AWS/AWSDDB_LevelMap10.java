/*
 * Level table for ids 346 to 390 (45 levels), merged by AWSDDB_LevelMap.
 */
package com.talmedor.game.MSInterface.RemoteObjects_AWS;

public class AWSDDB_LevelMap10 extends AWSDDB_LevelMap
{
    public AWSDDB_LevelMap10()
    {
        super(346, 390);
    }
}
