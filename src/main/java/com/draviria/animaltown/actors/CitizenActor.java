/*
 * Drives a wandering citizen through a loop of waving and walking. Entering WAVING shows the
 * default asset and schedules a delay whose completion switches to WALKING_READY, which picks a
 * destination and walks to it. Each arrival counts toward a limit, after which the citizen waves
 * again. Destinations come either from a straight run along one randomly chosen axis direction or
 * from a random scan for a free tile of the same type.
 */
package com.draviria.animaltown.actors;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.draviria.animaltown.Config;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.db.Citizen;
import com.draviria.animaltown.db.SpriteAnimation;
import com.draviria.core.actors.ActionActorComponent;
import com.draviria.core.actors.CoreTileActor;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.assets.SpriteAsset;
import com.draviria.core.ui.listeners.ActionCompleteListener;
import com.draviria.core.utility.ActorUtility;

import java.util.Random;

public class CitizenActor extends ActionActor implements ActionCompleteListener
{
	private static final int MAX_TILES_WALK_SPAN = 10;

	/**
	 * Shared by every citizen and seeded from the clock.
	 */
	private static Random random = new Random(System.currentTimeMillis());
	private static ActionActorComponent.WalkDirection[] walkDirections = ActionActorComponent.WalkDirection.values();

	private Citizen citizen													= null;
	private ActionActorComponent.WalkDirection currentDirection;
	/**
	 * Steps left in the current straight run; 0 means no run is active.
	 */
	private int walkSpan													= 0;
	/**
	 * Arrivals since the citizen last returned to waving.
	 */
	private int numberOfTilesWalked											= 0;
	/**
	 * Stored so getNextTile can report where the current walk is heading.
	 */
	private CoreTileActor destinationTile;
	
	public CitizenActor(Citizen citizen, SpriteAsset sprite, SpriteAsset loadingSprite, TileActor baseTile, final CitizenProducerActor sourceBuilding, boolean newActor) 
	{
		// The citizen starts on the source building's base tile and takes that building's tile
		// type.
		super(citizen.getName(), sprite, loadingSprite, sourceBuilding.getBasePrimaryTile(), sourceBuilding.getTileType(), newActor);
		
		this.citizen		= citizen;
		
		actionActorComponent.initConfig(false, false);
	}
	
	@Override
	protected void setInitialBasePrimaryTile(CoreTileActor tileActor)
	{
	}

	@Override
	public void onNextTileUnavailable() 
	{
	}
	
	@Override
	public boolean shouldStartWalk()
	{
		return true;
	}
	
	@Override
	public boolean canWalk()
	{
		return true;
	}
	
	@Override
	public void delete()
	{
		// The citizen is detached from its Citizen record before the base deletion runs.
		citizen.remove(this);
		super.delete();
	}
	
	@Override
	public ActionActorComponent.ActionActorState getDefaultState()
	{
		return ActionActorComponent.ActionActorState.WAVING;
	}
	
	@Override
	public float getWalkSpeed()
	{
		return AssetConfig.scale(50);
	}
	
	protected String getInternalState()
	{
		return null;
	}
	
	protected TileActor getParentAssociatedBaseTile()
	{
		return null;
	}

	public TileActor getDestinationTile()
	{
		//Sometimes Travel in one direction other times travel all over the place
		if(walkSpan == 0 && random.nextBoolean())
		{
			// Integer division gives 10/3 = 3, then 3*2 = 6 steps.
			walkSpan = MAX_TILES_WALK_SPAN/3*2;
			currentDirection = walkDirections[random.nextInt(walkDirections.length)];
		}
		
		TileActor destinationTileActor = null;
		
		//If asked to travel along an axis just use it.
		if(walkSpan > 0)
		{
			switch (currentDirection)
			{
				case UPLEFT:
					destinationTileActor = (TileActor) getBasePrimaryTile().getNextTileActorOnYAxis();
					break;
					
				case UPRIGHT:
					destinationTileActor = (TileActor) getBasePrimaryTile().getNextTileActorOnXAxis();
					break;
					
				case DOWNRIGHT:
					destinationTileActor = (TileActor) getBasePrimaryTile().getPrevTileActorOnYAxis();
					break;
	
				case DOWNLEFT:
					destinationTileActor = (TileActor) getBasePrimaryTile().getPrevTileActorOnXAxis();
					break;
					
				default:
					break;
			}
			
			// The next tile on the axis must exist, share this actor's tile type and be walkable;
			// otherwise the run ends.
			if(destinationTileActor != null && getTileType().equals(destinationTileActor.getTileType()) && destinationTileActor.isWalkable())
			{
				walkSpan--;
			
				return destinationTileActor;
			}
			else
			{
				// Clearing the span ends the run, so the random scan below is used.
				walkSpan = 0;
			}
		}
		
		//If not asked to travel along an axis or cannot travel along such an axis then try to randomly find a free available tile.
		return (TileActor) ActorUtility.scanForAvailableTile(citizen.numTilesX, citizen.numTilesY, 
																			getBasePrimaryTile().isoX - 1, getBasePrimaryTile().isoX + citizen.numTilesX, 
																			getBasePrimaryTile().isoY - 1, getBasePrimaryTile().isoY + citizen.numTilesY , 
																			true, getTileType());
	}

	@Override
	public boolean setState(ActionActorComponent.ActionActorState newState)
	{
		// Follow-up work runs only on a real change, so setting the same state twice does not
		// restart a delay or a walk.
		boolean stateChanged = super.setState(newState);
		
		if(stateChanged)
		{
			postStateChange();
		}
		
		return stateChanged;
	}
	
	protected void postStateChange()
	{
		switch (actionActorComponent.getCurrentState())
		{
			case WAVING:	
				setAsset(defaultAsset);
				// Passing this as listener makes onActionCompleted fire after the waving delay.
				addAction(Actions.delay(Config.CITIZEN_WAVING_TIME), this);
			break;
			
			case WALKING_READY:
				destinationTile =  getDestinationTile();
				walkToTile(destinationTile);
			break;

			case RESUMED:
				// A resumed citizen falls straight back to WAVING, which restarts the
				// wave-then-walk cycle.
				setState(getDefaultState());
			break;

			default:
			break;
		}
	}
	
	@Override
	public void onActionCompleted(Action action) 
	{
		setState(ActionActorComponent.ActionActorState.WALKING_READY);
	}
	
	@Override
	public void act(float delta)
	{
		// Off-screen citizens skip act, so their delays and walks do not advance.
		if (!isViewportVisible())
		{
			return;
		}
		
		super.act(delta);
	}
	
	@Override
	public void draw(SpriteBatch spriteBatch, float parentAlpha) 
	{
		// Nothing is drawn while the camera zoom is above half of MIN_ZOOM.
		if(KiwiGame.gameStage.getCameraZoom() > Config.MIN_ZOOM / 2)
			return;
		super.draw(spriteBatch,parentAlpha);
	}
	
	@Override
	public CoreTileActor getNextTile() 
	{
		return destinationTile;
	}
	
	protected void setInternalState(String json)
	{
	}
	
	@Override
	public void onDestinationTileReached()
	{
		// A ShipActor stops here with no state change.
		if(this instanceof ShipActor) {return;}
		
		//Check if number of tiles walks has reached the max tiles adjacent to each other
		if(++numberOfTilesWalked > MAX_TILES_WALK_SPAN)
		{
			numberOfTilesWalked = 0;
			setState(getDefaultState());
		}
		else
		{
			setState(ActionActorComponent.ActionActorState.WALKING_READY);
		}
	}
	
	@Override
	protected SpriteAnimation getSpriteAnimation(ActionActorComponent.ActionType type)
	{
		return SpriteAnimation.getAnimation(citizen, type);
	}
}
