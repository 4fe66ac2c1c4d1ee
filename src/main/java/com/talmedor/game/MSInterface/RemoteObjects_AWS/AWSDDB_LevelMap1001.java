/*
 * Seeds a level-map record's inherited value map with DynamoDB attributes: open level 1, zero
 * barrier star, zero reach level and time, and an uncollected-chest list holding one numeric 0. It
 * then merges that state into a remote JSON save, where syncWithRemote raises the remote openLevel
 * and barrierStar to the local values when those are larger. It returns the updated JSON only when
 * it raised one of them.
 */
package com.talmedor.game.MSInterface.RemoteObjects_AWS;

import com.amazonaws.services.dynamodbv2.model.AttributeValue;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class AWSDDB_LevelMap1001 extends AWSDDB_LevelMap
{
	public AWSDDB_LevelMap1001( )
	{
		super( 1, 45 );

		mValueMap.put( "openLevel", new AttributeValue( ).withN( "1" ) );

		mValueMap.put( "barrierStar", new AttributeValue( ).withN( "0" ) );

		mValueMap.put( "reachBarrierLevel", new AttributeValue( ).withN( "0" ) );

		mValueMap.put( "reachBarrierTime", new AttributeValue( ).withN( "0" ) );

		List< AttributeValue > uncollectedChestList = new ArrayList< AttributeValue >( 5 );
		uncollectedChestList.add( new AttributeValue( ).withN( "0" ) );
		mValueMap.put( "uncollectedChest", new AttributeValue( ).withL( uncollectedChestList ) );
	}

	@Override
	public String syncWithRemote( String aRemoteSaveData )
	{
		String cToken = super.syncWithRemote( aRemoteSaveData );

		// A non-null base result becomes the JSON to merge into; otherwise the original input is
		// parsed.
		if ( cToken != null )
		{
			aRemoteSaveData = cToken;
		}

		JSONObject cJsonObject = null;
		boolean cNeedSyncRemote = false;
		try
		{
			cJsonObject = new JSONObject( aRemoteSaveData );

			int cOldOpenLevel = cJsonObject.optInt( "openLevel", 0 );
			AttributeValue cOpenLevelAttr = mValueMap.get( "openLevel" );
			int cOpenLevel = 0;
			if ( cOpenLevelAttr != null )
			{
				cOpenLevel = Integer.parseInt( cOpenLevelAttr.getN( ) );
			}

			// Only a strictly larger local value wins: local 5 against remote 3 writes 5, while
			// local 2 against remote 3 leaves 3.
			if ( cOpenLevel > cOldOpenLevel )
			{
				cJsonObject.put( "openLevel", cOpenLevel );
				cNeedSyncRemote = true;
			}

			int cOldBarrierStar = cJsonObject.optInt( "barrierStar", 0 );
			AttributeValue cBarrierStarAttr = mValueMap.get( "barrierStar" );
			int cBarrierStar = 0;
			if ( cBarrierStarAttr != null )
			{
				cBarrierStar = Integer.parseInt( cBarrierStarAttr.getN( ) );
			}

			if ( cBarrierStar > cOldBarrierStar )
			{
				cJsonObject.put( "barrierStar", cBarrierStar );
				cNeedSyncRemote = true;
			}
		}
		catch ( Exception e )
		{
			e.printStackTrace( );
		}

		if ( cNeedSyncRemote == true )
		{
			return cJsonObject.toString( );
		}

		return cToken;
	}

}
