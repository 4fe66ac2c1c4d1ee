/*
 * Seeds a level-map record's inherited value map with DynamoDB attributes: open level 1, zero
 * barrier star, reach level, reach time and coin count, and two string lists that each start with
 * one "#" entry. syncWithRemote parses the remote JSON, or the base class's result when that is
 * non-null. It raises openLevel and barrierStar to larger local values and appends local
 * collected-chest IDs that the remote save lacks. It returns the rewritten JSON when any of these
 * changed it, and otherwise the base result, which may be null.
 */
package com.talmedor.game.MSInterface.RemoteObjects_AWS;

import com.amazonaws.services.dynamodbv2.model.AttributeValue;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AWSDDB_LevelMap1003 extends AWSDDB_LevelMap
{
	/**
	 * These key names are shared by the constructor and syncWithRemote, so both address the same
	 * map entries.
	 */
	private final String openLevel = "openLevel";
	private final String barrierStar = "barrierStar";
	private final String reachBarrierLevel = "reachBarrierLevel";
	private final String reachBarrierTime = "reachBarrierTime";
	private final String FSCoinNum = "FSCoinNum";
	private final String ModifyFSCoinList = "ModifyFSCoinList";
	private final String collectedChest = "collectedChest";

	public AWSDDB_LevelMap1003( )
	{
		super( 1, 60 );

		mValueMap.put( openLevel, new AttributeValue( ).withN( "1" ) );

		mValueMap.put( barrierStar, new AttributeValue( ).withN( "0" ) );

		mValueMap.put( reachBarrierLevel, new AttributeValue( ).withN( "0" ) );

		mValueMap.put( reachBarrierTime, new AttributeValue( ).withN( "0" ) );

		mValueMap.put( FSCoinNum, new AttributeValue( ).withN( "0" ) );

		mValueMap.put( ModifyFSCoinList, new AttributeValue( ).withL( new AttributeValue( ).withS( "#" ) ) );

		// The "#" entry is a string, so it joins the chest merge like any ID; a remote save
		// without the list gets "#" appended as well.
		mValueMap.put( collectedChest, new AttributeValue( ).withL( new AttributeValue( ).withS( "#" ) ) );
	}

	@Override
	public String syncWithRemote( String aRemoteSaveData )
	{
		String cToken = super.syncWithRemote( aRemoteSaveData );

		if ( cToken != null )
		{
			aRemoteSaveData = cToken;
		}

		JSONObject cJsonObject = null;
		boolean cNeedSyncRemote = false;
		try
		{
			cJsonObject = new JSONObject( aRemoteSaveData );

			int cOldOpenLevel = cJsonObject.optInt( openLevel, 0 );
			AttributeValue cOpenLevelAttr = mValueMap.get( openLevel );
			int cOpenLevel = 0;
			if ( cOpenLevelAttr != null )
			{
				cOpenLevel = Integer.parseInt( cOpenLevelAttr.getN( ) );
			}

			// A strictly larger local value wins: local 4 against remote 2 writes 4, while local 2
			// against remote 4 keeps 4.
			if ( cOpenLevel > cOldOpenLevel )
			{
				cJsonObject.put( openLevel, cOpenLevel );
				cNeedSyncRemote = true;
			}

			int cOldBarrierStar = cJsonObject.optInt( barrierStar, 0 );
			AttributeValue cBarrierStarAttr = mValueMap.get( barrierStar );
			int cBarrierStar = 0;
			if ( cBarrierStarAttr != null )
			{
				cBarrierStar = Integer.parseInt( cBarrierStarAttr.getN( ) );
			}

			if ( cBarrierStar > cOldBarrierStar )
			{
				cJsonObject.put( barrierStar, cBarrierStar );
				cNeedSyncRemote = true;
			}

			// Append local chest IDs that the remote list is missing
			List< AttributeValue > cLocalUnCollectedChest = ( mValueMap.get( collectedChest ) ).getL( );
			// A missing remote field starts as an empty list; a non-array remote field gives null,
			// and then no chest IDs are merged.
			JSONArray cRemoteUnCollectedChest = cJsonObject.optJSONArray( collectedChest );
			if ( ( cRemoteUnCollectedChest == null ) && !cJsonObject.has( collectedChest ) )
			{
				cRemoteUnCollectedChest = new JSONArray( );
			}
			if ( ( cLocalUnCollectedChest != null ) && ( cLocalUnCollectedChest.size( ) > 0 ) )
			{
				int cLocalUnCollectedChestCount = cLocalUnCollectedChest.size( );
				if ( cRemoteUnCollectedChest != null )
				{
					// This count is fixed before appending, so IDs added in this loop are not
					// searched again: local ["#","a","a"] against remote ["#"] appends "a" twice.
					int cRemoteUnCollectedChestCount = cRemoteUnCollectedChest.length( );
					// Merging runs whatever the list lengths; e.g. local
					// ["#","a","b"] against remote ["#"] appends "a" and "b".
					boolean cLocalBiggerThanRemote = false;

					for ( int i = 0; i < cLocalUnCollectedChestCount; ++i )
					{
						// getS is null for entries that are not strings, such as a numeric one,
						// and those entries are skipped.
						String cCurrentLocalUncollectedChestID = cLocalUnCollectedChest.get( i ).getS( );
						boolean cIsRemoteHaveCurrentItem = false;
						
						if ( cCurrentLocalUncollectedChestID != null )
						{
							for ( int m = 0; m < cRemoteUnCollectedChestCount; ++m )
							{
								// Remote entries are compared in their toString form, so a remote
								// number 7 matches a local string "7".
								String cTempRemoteUncollectedChest = cRemoteUnCollectedChest.get( m ).toString( );

								if ( cCurrentLocalUncollectedChestID.equals( cTempRemoteUncollectedChest ) )
								{
									cIsRemoteHaveCurrentItem = true;
									break;
								}
							}
						}
						else
						{
							continue;
						}

						if ( cIsRemoteHaveCurrentItem == false )
						{
							cRemoteUnCollectedChest.put( cCurrentLocalUncollectedChestID );
							cLocalBiggerThanRemote = true;
						}
					}

					if ( cLocalBiggerThanRemote == true )
					{
						// Storing the array is needed when it was created above, since a new array
						// is not yet part of cJsonObject.
						cJsonObject.put( collectedChest, cRemoteUnCollectedChest );
						cNeedSyncRemote = true;
					}
				}
			}
		}
		catch ( Exception e )
		{
			// A missing local collectedChest entry makes getL throw a NullPointerException;
			// earlier raises still count, and their JSON is returned.
			e.printStackTrace( );
		}

		if ( cNeedSyncRemote == true )
		{
			return cJsonObject.toString( );
		}

		return cToken;
	}

}
