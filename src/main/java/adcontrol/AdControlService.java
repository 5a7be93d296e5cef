package adcontrol;

/**
 * The ad control service the ad layer gets from the host.
 */
public interface AdControlService {
}
