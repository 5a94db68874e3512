package unnamed;

import com.misania.gravityrun.ResNames;

/**Displays fuel gauge and manages fuel resources as well.
 * 
 *
 */
public class FuelGauge extends GameComponent implements Updatable {
	/**Fuel icon sprite actor.*/
	private SpriteActor fuelIcon;
	/**Fuel bar cells.*/
	private ColorRect[] fuelBars;
	/**Individual fuel cell strokes.*/
	private SpriteActor[] fuelCells;
	/**Solar cells.*/
	private SpriteActor[] solarCells;
	/**Number of fuel bar segments.*/
	private final int fuelSegments = 5;
	/**Number of solar bar segments.*/
	private final int solarSegments = 3;
	/**Solar energy segments.*/
	private ColorRect[] solarBars;
	/**Solar fuel available for refill.*/
	private float pendingSolar = 0;

	/**Remaining pending fuel.*/
	private float pendingFuel = 0;
	/**Whether a low fuel warning has been issued.*/
	private boolean lowFuelWarned;
	/**Current fuel.*/
	private float fuel;
	/**Fuel capacity.*/
	private float maxFuel;
	/**Maximum available solar energy.*/
	private float maxSolar;
	/**Current solar energy.*/
	private float solar;
	/**Solar refueling rate.*/
	private float solarRecharge;
	/**Whether thrust has been boosted.*/
	boolean boosting;
	/**Whether the empty fuel warning has been issued.*/
	private boolean emptyWarned;
	/**Whether the game ending message has been issued.*/
	private boolean depletedWarned;
	/**Time spent without fuel and with low solar energy.*/
	private float lowFuelTimer;
	
	/**Creates the fuel gauge.
	 * 
	 * @param game game world
	 */
	public FuelGauge(GameWorld game) {
		super(game);
	}

	/**Creates the HUD.*/
	public void buildHud() {
		// initialize fuel state
		maxFuel = ShipConfig.fuelCapacity;
		// Both reserves start full.
		maxSolar = ShipConfig.solarCapacity;
		solarRecharge = ShipConfig.solarPanelRate;
		fuel = maxFuel;
		solar = maxSolar;
		
		// create items
		fuelIcon = new SpriteActor(8,8, assets.getRegion(ResNames.FUEL_ICON), skin);
		fuelIcon.setVisible(true);
		
		final Texture fuelCell = assets.getRegion(ResNames.FUEL_AMOUNT_RECT_STROKE);
		fuelBars = new ColorRect[fuelSegments];
		fuelCells = new SpriteActor[fuelSegments];
		for(int i=0;i<fuelBars.length;i++){
			// Fuel cells start 8 pixels right of the icon and are spaced one cell width plus 4
			// pixels apart, centred vertically on the icon.
			final ColorRect fuelBar = new ColorRect(fuelIcon.getX()+fuelIcon.getWidth()+8+i*(fuelCell.getWidth()+4f),
					fuelIcon.getY()+fuelIcon.getHeight()/2f-fuelCell.getHeight()/2f, fuelCell.getWidth(), fuelCell.getHeight(), skin);
			fuelBar.setColor(Color.EMPTY);			
			final SpriteActor fuelCellSprite = new SpriteActor(fuelIcon.getX()+fuelIcon.getWidth()+8+i*(fuelCell.getWidth()+4f),
					fuelIcon.getY()+fuelIcon.getHeight()/2f-fuelCell.getHeight()/2f, fuelCell, skin);
			
			fuelCellSprite.setVisible(true);
			
			fuelBars[i] = fuelBar;			
			fuelCells[i] = fuelCellSprite;
		}
		
		final Texture solarCell  = assets.getRegion(ResNames.SOLAR_FUEL_BAR_STROKE);
		solarBars = new ColorRect[solarSegments];
		solarCells = new SpriteActor[solarSegments];
		for(int i=0;i<solarBars.length;i++){
			// Solar cells continue after the five fuel cells, with an extra 8-pixel gap.
			final ColorRect solarBar = new ColorRect(fuelSegments*(fuelCell.getWidth()+4f)+8+fuelIcon.getX()+
					fuelIcon.getWidth()+8+i*(solarCell.getWidth()+4f),
					fuelIcon.getY()+fuelIcon.getHeight()/2f-solarCell.getHeight()/2f, solarCell.getWidth(), solarCell.getHeight(), skin);
			solarBar.setColor(0.3515625f, 0.7890625f, 0.15625f);	
			
			final SpriteActor solarCellSprite = new SpriteActor(
					fuelSegments*(fuelCell.getWidth()+4f)+8+fuelIcon.getX()+
					fuelIcon.getWidth()+8+i*(solarCell.getWidth()+4f),
					fuelIcon.getY()+fuelIcon.getHeight()/2f-solarCell.getHeight()/2f, solarCell, skin);
			
			solarCellSprite.setVisible(true);
			
			solarBars[i] = solarBar;
			solarCells[i] = solarCellSprite;
		}
	}
	
	/**Updates the fuel bar gauge.*/
	private void updateFuelBars() {
		// Example: fuel at 0.7 of capacity over 5 segments gives 3.5, so 3 full bars, the fourth
		// at half width and the fifth empty. At full fuel, count is 5 and the partial step is
		// skipped, which avoids index 5.
		final int count = (int) ((fuel/maxFuel)*fuelSegments);
		final float fraction = (((fuel/maxFuel)*fuelSegments))-count;
		final float fullWidth = assets.getRegion(ResNames.FUEL_AMOUNT_RECT_STROKE).getWidth();
		for(int i=0;i<count;i++){
			fuelBars[i].setWidth(fullWidth);
		}
		if(count<fuelSegments){
			fuelBars[count].setWidth(fraction*fullWidth);
			for(int i=count+1;i<fuelSegments;i++){
				fuelBars[i].setWidth(0);
			}
		}
	}
	
	/**Updates the solar bar gauge.*/
	private void updateSolarBars() {
		// Clamped so that a full reserve cannot index past the last solar bar.
		final int count = Math.min(solarSegments,(int) ((solar/(maxSolar))*solarSegments));
		final float fraction = (((solar/(maxSolar))*solarSegments))-count;
		final float fullWidth = assets.getRegion(ResNames.SOLAR_FUEL_BAR_STROKE).getWidth();
		for(int i=0;i<count;i++){
			solarBars[i].setWidth(fullWidth);
		}
		if(count<solarSegments){
			solarBars[count].setWidth(fraction*fullWidth);
			for(int i=count+1;i<solarSegments;i++){
				solarBars[i].setWidth(0);
			}
		}
	}

	/**Adds the fuel gauge sprite and cells to the HUD.*/
	public void addToStage() {
		// The bars are added before their stroke sprites so the strokes are drawn on top.
		hud.addActor(fuelIcon);
		for(int i=0;i<fuelBars.length;i++){
			hud.addActor(fuelBars[i]);
		}
		for(int i=0;i<fuelCells.length;i++){
			hud.addActor(fuelCells[i]);
		}
		for(int i=0;i<solarBars.length;i++){
			hud.addActor(solarBars[i]);
		}
		for(int i=0;i<solarCells.length;i++){
			hud.addActor(solarCells[i]);
		}
	}
	
	/**Removes the fuel gauge sprite and cells from the HUD.*/
	public void removeFromStage() {
		hud.removeActor(fuelIcon);
		for(int i=0;i<fuelCells.length;i++){
			hud.removeActor(fuelCells[i]);	
		}
		for(int i=0;i<fuelBars.length;i++){
			hud.removeActor(fuelBars[i]);
		}
		for(int i=0;i<solarBars.length;i++){
			hud.removeActor(solarBars[i]);
		}
		for(int i=0;i<solarCells.length;i++){
			hud.removeActor(solarCells[i]);
		}
	}

	/**Adds solar energy to the pending re-fill.
	 * 
	 * @param amount amount of solar energy to add
	 */
	public void queueSolar(float amount) {
		// Queued energy is not applied at once. update transfers it at 4 units per second.
		pendingSolar+= amount;
	}

	/**Returns whether the ship still have fuel.
	 * 
	 * @return true is there is still fuel available
	 */
	public boolean hasFuel() {
		// Either reserve keeps the ship going. drainFuel spends solar before fuel.
		return fuel>0 || solar>0;
	}

	/**Handles fuel re-filling and burning.*/
	public void update(float delta) {
		// Pending solar flows in at 4 per second and pending fuel at 10 per second. Each is capped
		// at capacity, and any surplus beyond capacity is lost.
		if(pendingSolar>0){
			final float amount = delta*4;
			pendingSolar-= amount;
			solar = Math.min(maxSolar, solar+amount);
		}
		if(pendingFuel>0){
			final float amount = delta*10;
			pendingFuel = Math.max(0, pendingFuel-amount);
			fuel = Math.min(maxFuel, fuel+amount);
		}
		// The drain happens before the passive recharge, so this frame's recharge only counts
		// toward the next frame's drain.
		drainFuel(delta);
		solar = Math.min(maxSolar,solar+solarRecharge*delta);
		updateFuelBars();
		updateSolarBars();
		
		// monitor time without fuel and with low solar energy
		if(fuel==0){
			if(solar<maxSolar*0.1f){
				lowFuelTimer+= delta;
			}else{
				lowFuelTimer = 0;
			}
		}
		
		// Warns once below a third of capacity, but not while refuelled fuel is still flowing in.
		// refuel re-arms the warning.
		if(!lowFuelWarned && fuel<maxFuel*0.33f && pendingFuel==0){
			game.messages.showMessage("Warning! Low fuel");
			lowFuelWarned = true;
		}
		if(!emptyWarned && fuel==0){
			emptyWarned = true;
		}
		// After more than 4 s starved, the results are shown once. depletedWarned prevents a
		// second showResults call.
		if(lowFuelTimer>4 && !depletedWarned){
			depletedWarned = true;
			game.gameOver.showResults();
		}
	}

	/**Starts boosting thrust and depleting solar reserves.*/
	public void startBoost() {
		boosting = true;
	}

	/**Ends boosting thrust and depleting solar reserves.*/
	public void stopBoost() {
		boosting = false;
	}
	
	/**Drains solar energy and then fuel according to the ship's rotation.*/
	private void drainFuel(float delta) {
		// The drain rate scales with angular speed relative to steeringForce, capped at 1 per
		// second. Example: spinning at half the steering force for 0.1 s drains 0.05.
		final float rate = Math.min(1,Math.abs(
				game.ship.getBody().getAngularVelocity()/ShipConfig.steeringForce))*delta;
		// drain solar reserves before the fuel
		float solarBefore = solar;
		solar = Math.max(0, solar-rate);
		final float remaining = rate-(solarBefore-solar);
		fuel = Math.max(0, fuel-remaining);
	}


	@Override
	public void dispose() {
		
	}

	/**Refuels the ship.*/
	public void refuel() {
		// Fuel is not restored at once. update adds it at 10 per second.
		pendingFuel = maxFuel;
		lowFuelWarned = false;
	}
}
