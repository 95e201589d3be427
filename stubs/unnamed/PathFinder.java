// Stand-in for the host game's path finder: A* over block positions the entity fits in, walking
// flat, stepping up one block or dropping up to three, within the given range.
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.PriorityQueue;

public class PathFinder
{
    private static final int[][] DIRECTIONS = {{1, 0}, {-1, 0}, {0, 1}, {0, -1}};
    private final BlockAccess access;

    public PathFinder(BlockAccess access)
    {
        this.access = access;
    }

    private static class Node implements Comparable<Node>
    {
        final int x;
        final int y;
        final int z;
        Node previous;
        double cost;
        double estimate;

        Node(int x, int y, int z)
        {
            this.x = x;
            this.y = y;
            this.z = z;
        }

        @Override
        public int compareTo(Node other)
        {
            return Double.compare(this.cost + this.estimate, other.cost + other.estimate);
        }
    }

    public PathEntity createEntityPathTo(Entity2 entity, Entity2 target, float range)
    {
        return this.createPath(entity, MathHelper.floor(target.posX), MathHelper.floor(target.boundingBox.minY), MathHelper.floor(target.posZ), range);
    }

    public PathEntity createPathToPosition(Entity2 entity, int x, int y, int z, float range)
    {
        return this.createPath(entity, x, y, z, range);
    }

    /** Whether the entity's block box fits at the position without solid or lava blocks. */
    private boolean isFree(Entity2 entity, int x, int y, int z)
    {
        int sizeXZ = (int)(entity.width + 1.0F);
        int sizeY = (int)(entity.height + 1.0F);
        for (int i = x; i < x + sizeXZ; i++)
        {
            for (int j = y; j < y + sizeY; j++)
            {
                for (int k = z; k < z + sizeXZ; k++)
                {
                    Material m = this.access.getBlockMaterial(i, j, k);
                    if (m.blocksMovement() || m == Material.lava)
                    {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /** Whether any block under the entity's footprint holds it up (water counts). */
    private boolean standsOn(Entity2 entity, int x, int y, int z)
    {
        int sizeXZ = (int)(entity.width + 1.0F);
        for (int i = x; i < x + sizeXZ; i++)
        {
            for (int k = z; k < z + sizeXZ; k++)
            {
                Material m = this.access.getBlockMaterial(i, y - 1, k);
                if (m.blocksMovement() || m == Material.water)
                {
                    return true;
                }
            }
        }
        return false;
    }

    /** The position reached by moving from a node one block sideways, or null. */
    private Node step(Entity2 entity, Node from, int dx, int dz)
    {
        int x = from.x + dx;
        int z = from.z + dz;
        int y = from.y;
        if (!this.isFree(entity, x, y, z))
        {
            if (!this.isFree(entity, x, y + 1, z) || !this.isFree(entity, from.x, from.y + 1, from.z))
            {
                return null;
            }
            y++;
        }
        for (int drop = 0; !this.standsOn(entity, x, y, z); drop++)
        {
            if (drop >= 3 || y <= 0 || !this.isFree(entity, x, y - 1, z))
            {
                return null;
            }
            y--;
        }
        return new Node(x, y, z);
    }

    private PathEntity createPath(Entity2 entity, int tx, int ty, int tz, float range)
    {
        Node start = new Node(MathHelper.floor(entity.boundingBox.minX), MathHelper.floor(entity.boundingBox.minY), MathHelper.floor(entity.boundingBox.minZ));
        Map<Long, Node> seen = new HashMap<Long, Node>();
        PriorityQueue<Node> open = new PriorityQueue<Node>();
        start.estimate = distance(start, tx, ty, tz);
        seen.put(key(start), start);
        open.add(start);
        Node best = start;
        int budget = 4000;
        while (!open.isEmpty() && budget-- > 0)
        {
            Node node = open.poll();
            if (node.estimate < best.estimate)
            {
                best = node;
            }
            if (node.estimate < 1.0D)
            {
                break;
            }
            for (int[] d : DIRECTIONS)
            {
                Node next = this.step(entity, node, d[0], d[1]);
                if (next == null || distance(start, next.x, next.y, next.z) > range)
                {
                    continue;
                }
                double cost = node.cost + 1.0D + Math.abs(next.y - node.y);
                Node known = seen.get(key(next));
                if (known != null && known.cost <= cost)
                {
                    continue;
                }
                if (known != null)
                {
                    open.remove(known);
                }
                next.cost = cost;
                next.estimate = distance(next, tx, ty, tz);
                next.previous = node;
                seen.put(key(next), next);
                open.add(next);
            }
        }
        if (best == start)
        {
            return null;
        }
        List<Vec32> points = new ArrayList<Vec32>();
        for (Node n = best; n != start; n = n.previous)
        {
            points.add(0, new Vec32(n.x, n.y, n.z));
        }
        return new PathEntity(points.toArray(new Vec32[points.size()]));
    }

    private static long key(Node n)
    {
        return ((long)n.x & 0x3FFFFFFL) << 38 | ((long)n.z & 0x3FFFFFFL) << 12 | n.y & 0xFFFL;
    }

    private static double distance(Node n, int x, int y, int z)
    {
        double dx = x - n.x;
        double dy = y - n.y;
        double dz = z - n.z;
        return Math.sqrt(dx * dx + dy * dy + dz * dz);
    }
}
