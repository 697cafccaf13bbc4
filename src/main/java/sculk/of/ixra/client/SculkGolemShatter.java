/*
 * Breaks the dying golem model into rigid pieces, one per bone, that fly apart, land, tip onto a
 * flat face and can be shoved by walking players, while fading out over the last ticks of the
 * death. render lazily creates one shatter state per entity, keyed weakly, and walks the bone
 * tree. Each bone's piece is built once from the bone's pose when first seen. On each draw, its
 * fixed-step simulation is advanced to the current death time. The piece is then drawn with a
 * transform interpolated between its last two steps and anchored at the position where the state
 * was created. A piece moves through three phases, tracked by its rest counter: free motion,
 * settling onto a face, and resting until a player wakes it.
 */
package sculk.of.ixra.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.WeakHashMap;

import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Quaternionf;
import org.joml.Vector3f;
import org.joml.Vector4f;

import sculk.of.ixra.entity.SculkBoss1TEntity;

import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.cache.object.GeoCube;
import software.bernie.geckolib.cache.object.GeoQuad;
import software.bernie.geckolib.cache.object.GeoVertex;
import software.bernie.geckolib.renderer.GeoRenderer;

/**
 * Death shatter for the Sculk Golem.
 *
 * <p>Each bone is frozen in the pose of the first death frame and simulated as a
 * rigid piece: it is flung outward, falls, bounces, rolls to rest flat on one of
 * its faces, and can be pushed again by moving players. The pieces fade out at
 * the end of the death animation.</p>
 */
public final class SculkGolemShatter {
    /**
     * Fixed simulation step in seconds; advance consumes elapsed time in these units and
     * pieceDelta interpolates within one of them.
     */
    private static final float DT = 1.0F / 60.0F;
    /**
     * Caps one advance call at 600 steps, ten simulated seconds; beyond that the remaining backlog
     * is skipped rather than replayed.
     */
    private static final int MAX_CATCHUP_STEPS = 600;
    /**
     * Downward acceleration in blocks per second squared, so each step removes 0.4 from vertical
     * speed.
     */
    private static final float GRAVITY = 24.0F;
    /**
     * The colour alpha ramps from full to zero over this many ticks before the entity's death
     * duration ends.
     */
    private static final float FADE_TICKS = 30.0F;
    /**
     * Per-step horizontal damping for rolling pieces is exp(-2.4/60), about 0.961, so speed halves
     * in roughly 0.29 seconds.
     */
    private static final float ROLL_FRICTION = 2.4F;
    private static final float ROLL_STOP_SPEED = 0.3F;
    /**
     * Player horizontal speeds below this, in blocks per second, never push a piece.
     */
    private static final float PUSH_MIN_SPEED = 0.6F;
    private static final float PUSH_MAX_SPEED = 7.0F;
    /**
     * The settling rotation is split into this many equal steps; after them the rest counter
     * equals REST_DONE.
     */
    private static final int ALIGN_STEPS = 8;
    private static final int REST_DONE = 9;

    /**
     * Weak keys let an entry go once its entity is no longer strongly referenced elsewhere.
     */
    private static final Map<SculkBoss1TEntity, SculkGolemShatter> STATES = new WeakHashMap<>();

    /** One rigid, simulated bone. Geometry is stored relative to the piece's centre. */
    private static final class Piece {
        /**
         * Set when the bone has no quad vertices; such a piece is not simulated or drawn but still
         * supplies frozen to its children.
         */
        boolean empty;
        /**
         * The bone's full model transform captured at build time, composed with its parent's
         * frozen matrix.
         */
        Matrix4f frozen;
        /**
         * Mean of all quad vertices in the linear frame; it is also the piece's starting position,
         * so the first delta is identity.
         */
        Vector3f center;
        /**
         * Vertices minus center, rotated by q to find the lowest point and to test which face
         * plane supports the piece.
         */
        Vector3f[] relative;
        /**
         * normals, faceCenters, faceCorners and faceAreas are parallel arrays indexed by face;
         * normals point away from center.
         */
        Vector3f[] normals;
        Vector3f[] faceCenters;
        Vector3f[][] faceCorners;
        float[] faceAreas;
        /**
         * Largest vertex distance from center; sets push reach and rolling radius.
         */
        float radius;
        /**
         * Current centre as an offset from the death origin, treated as block units when added to
         * originX, originY and originZ.
         */
        final Vector3f c = new Vector3f();
        final Vector3f prevC = new Vector3f();
        /**
         * Linear velocity in blocks per second.
         */
        final Vector3f v = new Vector3f();
        /**
         * Angular velocity in radians per second about world axes, applied by premultiplying q.
         */
        final Vector3f w = new Vector3f();
        final Quaternionf q = new Quaternionf();
        final Quaternionf prevQ = new Quaternionf();
        final Vector3f alignAxis = new Vector3f();
        float alignAngle;
        boolean hasAlign;
        /**
         * Set once a player has woken the piece from rest; switches step to the rolling contact
         * model and keeps applying pushes.
         */
        boolean pushed;
        // 0 = moving, 1..ALIGN_STEPS = settling onto a face, REST_DONE and above = at rest
        int rest;
        /**
         * Seconds simulated so far; after advance it is at least tau unless the step cap was hit.
         */
        float simTime;
    }

    private final Matrix4f linear = new Matrix4f();
    private final double originX;
    private final double originY;
    private final double originZ;
    private final float startAge;
    private final Map<String, Piece> pieces = new HashMap<>();

    private SculkGolemShatter(SculkBoss1TEntity entity, Matrix4f pose, float partial) {
        // Keeps only rotation and scale of the pose at creation; translation is rebuilt per frame
        // from the live pose and the stored origin.
        this.linear.set(pose).m30(0.0F).m31(0.0F).m32(0.0F);
        // Interpolated entity position at creation, used as the fixed world anchor for all pieces
        // and for block lookups.
        this.originX = Mth.lerp(partial, entity.xo, entity.getX());
        this.originY = Mth.lerp(partial, entity.yo, entity.getY());
        this.originZ = Mth.lerp(partial, entity.zo, entity.getZ());
        // Death-time age at creation, so tau starts at zero on the first rendered frame.
        this.startAge = entity.deathTime + partial;
    }

    public static void render(PoseStack pose, SculkBoss1TEntity entity, GeoBone bone,
            GeoRenderer<SculkBoss1TEntity> renderer, VertexConsumer buffer, float partial, int light, int defaultColor) {
        // Example: 15 ticks before the death duration ends, fade is 15 / 30 = 0.5, and at or past
        // the end nothing is drawn and no state is created.
        float age = entity.deathTime + partial;
        float fade = Mth.clamp((SculkBoss1TEntity.DEATH_TICKS - age) / FADE_TICKS, 0.0F, 1.0F);
        if (fade <= 0.0F) return;

        // The first call for an entity captures the current pose matrix; later calls reuse that
        // state and its pieces.
        SculkGolemShatter state = STATES.get(entity);
        if (state == null) {
            state = new SculkGolemShatter(entity, pose.last().pose(), partial);
            STATES.put(entity, state);
        }

        int srcAlpha = defaultColor >>> 24;
        // A zero source alpha is treated as opaque so fading still has something to scale.
        if (srcAlpha == 0) srcAlpha = 255;
        // Example: 0xFFFFFFFF at fade 0.5 gives alpha round(127.5) = 128, keeping the RGB bits
        // unchanged.
        int color = ((Math.round(srcAlpha * fade)) << 24) | (defaultColor & 0x00ffffff);
        // The identity matrix is the parent transform for the root bone.
        state.renderBone(pose, entity, bone, new Matrix4f(), renderer, buffer, partial, light, color, age);
    }

    private void renderBone(PoseStack pose, SculkBoss1TEntity entity, GeoBone bone, Matrix4f parent,
            GeoRenderer<SculkBoss1TEntity> renderer, VertexConsumer buffer, float partial, int light,
            int color, float age) {
        // Flame bones (and everything below them) are not part of the shatter.
        if (bone.getName().contains("_ates") || bone.getName().contains("_goz_alev")) {
            return;
        }
        // Pieces are keyed by bone name, so bones sharing a name share one piece and its
        // simulation.
        Piece piece = pieces.get(bone.getName());
        if (piece == null) {
            piece = build(bone, parent);
            pieces.put(bone.getName(), piece);
        }
        if (!piece.empty) {
            // Converts ticks since creation to seconds at 20 ticks per second, the time base of
            // the physics.
            float tau = Math.max(0.0F, (age - startAge) / 20.0F);
            advance(entity.level(), piece, tau);
            Matrix4f delta = pieceDelta(piece, tau);
            double ex = Mth.lerp(partial, entity.xo, entity.getX());
            double ey = Mth.lerp(partial, entity.yo, entity.getY());
            double ez = Mth.lerp(partial, entity.zo, entity.getZ());
            // Composes, right to left: bone frozen pose, captured rotation and scale, simulated
            // piece motion, then translation to the death origin in the current camera space.
            Matrix4f current = pose.last().pose();
            // Keep the pieces anchored where the entity died, not where it is now.
            Matrix4f full = new Matrix4f()
                    .translation(current.m30() + (float) (originX - ex), current.m31() + (float) (originY - ey),
                            current.m32() + (float) (originZ - ez));
            full.mul(delta).mul(linear).mul(piece.frozen);
            pose.pushPose();
            PoseStack.Pose last = pose.last();
            last.pose().set(full);
            // The normal matrix comes from full's upper 3x3 and is scaled by a fixed factor before
            // it replaces the pushed pose's normal.
            Matrix3f normal = new Matrix3f(full);
            normal.scale(0.27027026F);
            last.normal().set(normal);
            // Hidden bones are still simulated and their children still processed; only their
            // cubes are not drawn.
            if (!bone.isHidden()) {
                renderer.renderCubesOfBone(pose, bone, buffer, light, OverlayTexture.NO_OVERLAY, color);
            }
            pose.popPose();
        }
        // Children are visited even for empty pieces and receive this bone's frozen matrix as
        // their parent.
        for (GeoBone child : bone.getChildBones()) {
            renderBone(pose, entity, child, piece.frozen, renderer, buffer, partial, light, color, age);
        }
    }

    /** Runs fixed steps until the simulation reaches {@code tau}, giving up after too many. */
    private void advance(Level level, Piece piece, float tau) {
        // Each step records the previous centre and orientation first so pieceDelta can
        // interpolate between the last two states.
        int steps;
        for (steps = 0; piece.simTime < tau && steps < MAX_CATCHUP_STEPS; steps++) {
            piece.prevC.set(piece.c);
            piece.prevQ.set(piece.q);
            step(level, piece);
            piece.simTime += DT;
        }
        // On hitting the cap the clock jumps to tau; the piece continues from its current state
        // instead of catching up.
        if (steps >= MAX_CATCHUP_STEPS) {
            piece.simTime = tau;
        }
    }

    /** Interpolated transform between the last two simulation steps. */
    private Matrix4f pieceDelta(Piece piece, float tau) {
        // t locates tau within the last step; example: simTime 0.1 and tau 0.095 give t = (0.095 -
        // 0.0833) / 0.0167 = 0.7.
        float t = Mth.clamp((tau - (piece.simTime - DT)) / DT, 0.0F, 1.0F);
        Vector3f c = new Vector3f(piece.prevC).lerp(piece.c, t);
        Quaternionf q = new Quaternionf(piece.prevQ).slerp(piece.q, t);
        // Moves the piece's rest geometry to the origin, rotates it, then places it at the
        // simulated centre.
        return new Matrix4f().translate(c).rotate(q).translate(-piece.center.x, -piece.center.y, -piece.center.z);
    }

    private Piece build(GeoBone bone, Matrix4f parent) {
        Piece piece = new Piece();
        PoseStack boneStack = new PoseStack();
        // posX is negated while posY and posZ are not; model values are divided by 16 before use.
        boneStack.translate(-bone.getPosX() / 16.0F, bone.getPosY() / 16.0F, bone.getPosZ() / 16.0F);
        boneStack.translate(bone.getPivotX() / 16.0F, bone.getPivotY() / 16.0F, bone.getPivotZ() / 16.0F);
        // Rotations are applied Z, then Y, then X, about the pivot, with scale last before undoing
        // the pivot.
        if (bone.getRotZ() != 0.0F) {
            boneStack.mulPose(new Quaternionf().rotationXYZ(0.0F, 0.0F, bone.getRotZ()));
        }
        if (bone.getRotY() != 0.0F) {
            boneStack.mulPose(new Quaternionf().rotationXYZ(0.0F, bone.getRotY(), 0.0F));
        }
        if (bone.getRotX() != 0.0F) {
            boneStack.mulPose(new Quaternionf().rotationXYZ(bone.getRotX(), 0.0F, 0.0F));
        }
        boneStack.scale(bone.getScaleX(), bone.getScaleY(), bone.getScaleZ());
        boneStack.translate(-bone.getPivotX() / 16.0F, -bone.getPivotY() / 16.0F, -bone.getPivotZ() / 16.0F);
        // The parent's frozen matrix is carried down, so each child inherits the pose of its
        // ancestors.
        piece.frozen = new Matrix4f(parent).mul(boneStack.last().pose());

        List<Vector3f> points = new ArrayList<>();
        List<Vector3f> faceCenterList = new ArrayList<>();
        List<Vector3f> faceNormals = new ArrayList<>();
        List<Vector3f[]> faceCornerList = new ArrayList<>();
        List<GeoCube> cubes = bone.getCubes();
        for (GeoCube cube : cubes) {
            PoseStack cubeStack = new PoseStack();
            cubeStack.last().pose().set(piece.frozen);
            // Each cube is rotated about its own pivot in the same Z, Y, X order on top of the
            // bone's frozen matrix.
            cubeStack.translate(cube.pivot().x / 16.0, cube.pivot().y / 16.0, cube.pivot().z / 16.0);
            cubeStack.mulPose(new Quaternionf().rotationXYZ(0.0F, 0.0F, (float) cube.rotation().z));
            cubeStack.mulPose(new Quaternionf().rotationXYZ(0.0F, (float) cube.rotation().y, 0.0F));
            cubeStack.mulPose(new Quaternionf().rotationXYZ((float) cube.rotation().x, 0.0F, 0.0F));
            cubeStack.translate(-cube.pivot().x / 16.0, -cube.pivot().y / 16.0, -cube.pivot().z / 16.0);
            Matrix4f cubeMatrix = cubeStack.last().pose();
            for (GeoQuad quad : cube.quads()) {
                GeoVertex[] vertices = quad.vertices();
                // Quads with fewer than three vertices cannot give a normal and are skipped
                // entirely.
                if (vertices.length < 3) continue;
                Vector3f[] quadPoints = new Vector3f[vertices.length];
                Vector3f quadCenter = new Vector3f();
                for (int i = 0; i < vertices.length; i++) {
                    Vector3f position = vertices[i].position();
                    Vector4f transformed = new Vector4f(position.x(), position.y(), position.z(), 1.0F);
                    cubeMatrix.transform(transformed);
                    Vector3f world = new Vector3f(transformed.x, transformed.y, transformed.z);
                    // Moves points into the linear frame, the same frame pieceDelta works in;
                    // linear has no translation.
                    linear.transformDirection(world);
                    quadPoints[i] = world;
                    points.add(world);
                    quadCenter.add(world);
                }
                quadCenter.div(vertices.length);
                // The normal comes from the first two edges; its sign is set later from the face's
                // position relative to the centre.
                Vector3f normal = new Vector3f(quadPoints[1]).sub(quadPoints[0])
                        .cross(new Vector3f(quadPoints[2]).sub(quadPoints[0]));
                // Degenerate quads contribute points but no face.
                if (!(normal.lengthSquared() < 1e-12F)) {
                    normal.normalize();
                    faceCenterList.add(quadCenter);
                    faceNormals.add(normal);
                    faceCornerList.add(quadPoints);
                }
            }
        }
        if (points.isEmpty()) {
            piece.empty = true;
            return piece;
        }

        Vector3f center = new Vector3f();
        for (Vector3f p : points) {
            center.add(p);
        }
        // Vertices shared by several quads are counted once per quad, so this is a vertex average
        // rather than a volume centroid.
        center.div(points.size());
        piece.center = center;

        // Make every face normal point away from the centre.
        for (int i = 0; i < faceNormals.size(); i++) {
            Vector3f outward = new Vector3f(faceCenterList.get(i)).sub(center);
            // A normal pointing toward the centre is flipped so chooseAlign can treat every face
            // as a downward-facing support candidate.
            if (faceNormals.get(i).dot(outward) < 0.0F) {
                faceNormals.get(i).negate();
            }
        }
        piece.relative = new Vector3f[points.size()];
        for (int i = 0; i < piece.relative.length; i++) {
            piece.relative[i] = new Vector3f(points.get(i)).sub(center);
            // radius ends as the largest distance from the centre to any vertex.
            piece.radius = Math.max(piece.radius, piece.relative[i].length());
        }
        int faces = faceNormals.size();
        piece.normals = faceNormals.toArray(new Vector3f[0]);
        piece.faceCenters = new Vector3f[faces];
        piece.faceCorners = new Vector3f[faces][];
        piece.faceAreas = new float[faces];
        for (int i = 0; i < faces; i++) {
            piece.faceCenters[i] = new Vector3f(faceCenterList.get(i)).sub(center);
            Vector3f[] src = faceCornerList.get(i);
            Vector3f[] dst = new Vector3f[src.length];
            Vector3f sum = new Vector3f();
            for (int k = 0; k < src.length; k++) {
                dst[k] = new Vector3f(src[k]).sub(center);
            }
            // Polygon area from the sum of edge cross products.
            for (int k = 0; k < dst.length; k++) {
                // Example: the unit square (0,0,0),(1,0,0),(1,1,0),(0,1,0) sums to (0,0,2), giving
                // area 1.
                sum.add(new Vector3f(dst[k]).cross(dst[(k + 1) % dst.length]));
            }
            piece.faceCorners[i] = dst;
            piece.faceAreas[i] = 0.5F * sum.length();
        }
        // Seeding from the bone name gives the same launch for the same bone whenever a shatter
        // state is built.
        initMotion(piece, new Random(4242L + bone.getName().hashCode()));
        return piece;
    }

    /** Deterministic launch: outward from the body, upward, with a random spin. */
    private void initMotion(Piece piece, Random rng) {
        Vector3f c = piece.c.set(piece.center);
        piece.prevC.set(c);
        // Launch direction is the centre's horizontal offset from the model axis; a piece within
        // 0.001 of that axis gets a random heading.
        Vector3f dir = new Vector3f(c.x, 0.0F, c.z);
        float dn = dir.length();
        if (dn > 0.001F) {
            dir.div(dn);
        } else {
            float angle = rng.nextFloat() * (float) (Math.PI * 2);
            dir.set((float) Math.cos(angle), 0.0F, (float) Math.sin(angle));
        }
        // Horizontal speed 2 to 5.5 plus up to 1 of jitter per axis; vertical speed 3.5 to 8
        // blocks per second.
        float speed = 2.0F + rng.nextFloat() * 3.5F;
        piece.v.set(dir.x * speed + (rng.nextFloat() * 2.0F - 1.0F), 3.5F + rng.nextFloat() * 4.5F,
                dir.z * speed + (rng.nextFloat() * 2.0F - 1.0F));
        // Gaussian components give a uniformly random spin axis; its rate is then set to 4 to 14
        // radians per second.
        Vector3f w = piece.w.set((float) rng.nextGaussian(), (float) rng.nextGaussian(), (float) rng.nextGaussian());
        if (w.lengthSquared() < 1e-06F) {
            w.set(0.0F, 1.0F, 0.0F);
        }
        w.normalize().mul(4.0F + rng.nextFloat() * 10.0F);
        piece.q.identity();
        piece.prevQ.identity();
        piece.rest = 0;
        piece.pushed = false;
        piece.simTime = 0.0F;
    }

    private void step(Level level, Piece p) {
        Vector3f tmp = new Vector3f();
        if (p.rest == 0) {
            if (p.pushed) {
                pushByPlayers(level, p, false);
            }
            // Velocity is updated before position, so each step's move already includes this
            // step's gravity.
            p.v.y -= GRAVITY * DT;
            float px = p.c.x;
            float pz = p.c.z;
            p.c.x += p.v.x * DT;
            p.c.y += p.v.y * DT;
            p.c.z += p.v.z * DT;
            float angle = p.w.length() * DT;
            if (angle > 1e-09F) {
                Vector3f wn = new Vector3f(p.w).normalize();
                // Premultiplying applies the spin about world axes rather than the piece's local
                // axes.
                p.q.premul(new Quaternionf().rotationAxis(angle, wn.x, wn.y, wn.z));
                p.q.normalize();
            }
            // Bounce horizontally off walls.
            if (solidAt(level, originX + p.c.x, originY + p.c.y, originZ + p.c.z)) {
                p.c.x = px;
                p.c.z = pz;
                p.v.x = -p.v.x * 0.4F;
                p.v.z = -p.v.z * 0.4F;
            }
            // Floor height relative to the origin under the centre, compared with the piece's
            // lowest rotated vertex.
            float floor = (float) (groundAt(level, originX + p.c.x, originY + p.c.y, originZ + p.c.z) - originY);
            float minY = minHeight(p.relative, p.q, tmp) + p.c.y;
            if (!p.pushed) {
                if (minY < floor) {
                    p.c.y += floor - minY;
                    // Example: landing at -5 bounces up at 1.5; landing slower than 1.2 drops
                    // vertical speed to zero.
                    p.v.y = p.v.y < -1.2F ? -p.v.y * 0.3F : 0.0F;
                    p.v.x *= 0.6F;
                    p.v.z *= 0.6F;
                    p.w.mul(0.5F);
                    // Only a non-bouncing contact with horizontal speed under 0.9 enters settling,
                    // and all motion is cleared then.
                    if (Math.abs(p.v.y) < 1e-06F && Math.hypot(p.v.x, p.v.z) < 0.9) {
                        p.rest = 1;
                        p.v.set(0.0F, 0.0F, 0.0F);
                        p.w.set(0.0F, 0.0F, 0.0F);
                    }
                }
            } else if (minY <= floor + 0.02F) {
                // A pushed piece rolls along the ground until friction stops it.
                if (minY < floor) {
                    p.c.y += floor - minY;
                }
                boolean impact = p.v.y < -1.2F;
                p.v.y = impact ? -p.v.y * 0.3F : 0.0F;
                if (impact) {
                    p.v.x *= 0.6F;
                    p.v.z *= 0.6F;
                }
                float friction = (float) Math.exp(-ROLL_FRICTION * DT);
                p.v.x *= friction;
                p.v.z *= friction;
                if (!impact) {
                    if (Math.hypot(p.v.x, p.v.z) < ROLL_STOP_SPEED) {
                        p.rest = 1;
                        p.v.set(0.0F, 0.0F, 0.0F);
                        p.w.set(0.0F, 0.0F, 0.0F);
                    } else {
                        // Spin matches rolling without slipping; example: v.x = 1 with r = 0.5
                        // gives w.z = -2, turning the top toward +x.
                        float r = Math.max(0.2F, p.radius * 0.7F);
                        p.w.set(p.v.z / r, 0.0F, -p.v.x / r);
                    }
                }
            }
        }
        // This also runs in the same step that set rest to 1, so the first settling increment is
        // immediate.
        if (p.rest >= 1 && p.rest <= ALIGN_STEPS) {
            // Tip over onto a stable face over several steps, staying on the ground.
            if (p.rest == 1) {
                // The target face is chosen once from the orientation at the moment of stopping.
                chooseAlign(p);
            }
            if (p.hasAlign) {
                p.q.premul(new Quaternionf()
                        .rotationAxis(p.alignAngle / ALIGN_STEPS, p.alignAxis.x, p.alignAxis.y, p.alignAxis.z));
                p.q.normalize();
            }
            float floor = (float) (groundAt(level, originX + p.c.x, originY + p.c.y, originZ + p.c.z) - originY);
            // Snaps the lowest vertex exactly onto the floor, raising or lowering the piece as it
            // tips.
            p.c.y += floor - (minHeight(p.relative, p.q, tmp) + p.c.y);
            p.rest++;
        } else if (p.rest >= REST_DONE && pushByPlayers(level, p, true)) {
            p.rest = 0;
            p.pushed = true;
        }
    }

    /** Nudges the piece along the movement of nearby walking players; returns whether any touched it. */
    private boolean pushByPlayers(Level level, Piece p, boolean wake) {
        double wx = originX + p.c.x;
        double wy = originY + p.c.y;
        double wz = originZ + p.c.z;
        // Reach scales with piece size but is at least 0.3 blocks from the player's bounding box.
        float reach = Math.max(0.3F, p.radius * 0.6F);
        boolean hit = false;
        for (Player player : level.players()) {
            if (player.isSpectator()) {
                continue;
            }
            // Player velocity is estimated from movement since the previous tick, scaled to blocks
            // per second.
            double vx = (player.getX() - player.xo) * 20.0;
            double vz = (player.getZ() - player.zo) * 20.0;
            double speed = Math.sqrt(vx * vx + vz * vz);
            if (speed < PUSH_MIN_SPEED) {
                continue;
            }
            AABB box = player.getBoundingBox();
            // dx, dy and dz give the vector from the closest point of the player's box to the
            // piece centre; inside the box it is zero.
            double dx = wx - Mth.clamp(wx, box.minX, box.maxX);
            double dy = wy - Mth.clamp(wy, box.minY, box.maxY);
            double dz = wz - Mth.clamp(wz, box.minZ, box.maxZ);
            if (dx * dx + dy * dy + dz * dz > reach * reach) {
                continue;
            }
            float dirX = (float) (vx / speed);
            float dirZ = (float) (vz / speed);
            // Ignore players walking away from the piece.
            if ((wx - player.getX()) * dirX + (wz - player.getZ()) * dirZ < -0.2) {
                continue;
            }
            // Example: a player moving 4.3 blocks per second sets a target of 4.3 * 1.1 + 0.4 =
            // 5.13 along its heading.
            float target = (float) Math.min(PUSH_MAX_SPEED, speed * 1.1 + 0.4);
            float along = p.v.x * dirX + p.v.z * dirZ;
            if (along < target) {
                // Waking closes the whole shortfall at once; while already moving each step closes
                // half of it.
                float add = (target - along) * (wake ? 1.0F : 0.5F);
                p.v.x += dirX * add;
                p.v.z += dirZ * add;
            }
            if (wake) {
                // A wake also gives at least 1.5 upward speed so the piece lifts off into the
                // moving phase.
                p.v.y = Math.max(p.v.y, 1.5F);
            }
            // Several touching players each apply their push in turn within the same call.
            hit = true;
        }
        return hit;
    }

    /**
     * Picks the face to settle on: the lowest-facing supporting face whose plane
     * bounds the piece and contains the projected centre, preferring larger faces
     * among similar ones; otherwise the lowest-facing face.
     */
    private void chooseAlign(Piece p) {
        p.hasAlign = false;
        int faces = p.normals.length;
        if (faces == 0) {
            return;
        }
        int n = p.relative.length;
        Vector3f[] rp = new Vector3f[n];
        for (int j = 0; j < n; j++) {
            // Vertices are rotated once here and reused for every face's support test.
            rp[j] = p.q.transform(new Vector3f(p.relative[j]));
        }
        Vector3f lowest = null;
        float lowestY = Float.MAX_VALUE;
        Vector3f best = null;
        float bestY = 0.0F;
        float bestArea = 0.0F;
        for (int i = 0; i < faces; i++) {
            Vector3f nw = p.q.transform(new Vector3f(p.normals[i]));
            if (nw.y < lowestY) {
                lowestY = nw.y;
                lowest = nw;
            }
            // Only faces whose normal points at least slightly downward, y at most -0.05, are
            // support candidates.
            if (!(nw.y > -0.05F)) {
                Vector3f fcw = p.q.transform(new Vector3f(p.faceCenters[i]));
                float planeD = fcw.dot(nw);
                boolean extremal = true;
                for (int j = 0; j < n; j++) {
                    // Extremal means no vertex lies more than 0.01 beyond the face plane, so the
                    // plane touches the piece from outside.
                    if (rp[j].dot(nw) - planeD > 0.01F) {
                        extremal = false;
                        break;
                    }
                }
                if (extremal && comInsideFace(p, i, nw, planeD)) {
                    float area = p.faceAreas[i];
                    // A normal more than 0.05 further down wins outright; within 0.05 the larger
                    // face wins.
                    if (best == null || nw.y < bestY - 0.05F
                            || (Math.abs(nw.y - bestY) <= 0.05F && area > bestArea)) {
                        best = nw;
                        bestY = nw.y;
                        bestArea = area;
                    }
                }
            }
        }
        Vector3f pick = best != null ? best : lowest;
        if (pick == null) {
            return;
        }
        // The axis turns pick onto straight down; example: pick (0,-0.8,0.6) gives axis (0.6,0,0)
        // and angle acos(0.8), about 0.644 radians.
        Vector3f axis = new Vector3f(pick).cross(0.0F, -1.0F, 0.0F);
        p.alignAngle = (float) Math.acos(Mth.clamp(-pick.y, -1.0F, 1.0F));
        // When pick is vertical the cross product vanishes and no rotation is applied.
        if (axis.lengthSquared() > 1e-12F) {
            p.alignAxis.set(axis).normalize();
            p.hasAlign = true;
        }
    }

    /** Whether the centre, projected onto the face plane, lies inside the face polygon. */
    private static boolean comInsideFace(Piece p, int face, Vector3f nw, float planeD) {
        // Because the centre is the origin of the rotated frame, planeD times the normal is the
        // centre's foot on the face plane.
        Vector3f proj = new Vector3f(nw).mul(planeD);
        Vector3f[] src = p.faceCorners[face];
        int m = src.length;
        Vector3f[] cw = new Vector3f[m];
        for (int k = 0; k < m; k++) {
            cw[k] = p.q.transform(new Vector3f(src[k]));
        }
        boolean pos = false;
        boolean neg = false;
        for (int k = 0; k < m; k++) {
            Vector3f e = new Vector3f(cw[(k + 1) % m]).sub(cw[k]);
            Vector3f d = new Vector3f(proj).sub(cw[k]);
            // The sign shows which side of each edge the projected point lies on, measured along
            // the face normal.
            float sgn = e.cross(d).dot(nw);
            if (sgn > 1e-05F) {
                pos = true;
            } else if (sgn < -1e-05F) {
                neg = true;
            }
        }
        // Inside means all edge signs agree in either winding; points on an edge count as inside
        // within a 1e-5 tolerance.
        return !pos || !neg;
    }

    private static float minHeight(Vector3f[] relative, Quaternionf q, Vector3f tmp) {
        float min = Float.MAX_VALUE;
        for (Vector3f point : relative) {
            // tmp is reused to avoid allocating a vector per vertex.
            tmp.set(point);
            q.transform(tmp);
            if (tmp.y < min) {
                min = tmp.y;
            }
        }
        return min;
    }

    private static boolean solidAt(Level level, double x, double y, double z) {
        BlockPos pos = BlockPos.containing(x, y, z);
        // A point in an unloaded chunk is treated as open space.
        if (!level.hasChunkAt(pos)) {
            return false;
        }
        BlockState state = level.getBlockState(pos);
        return !state.getCollisionShape(level, pos).isEmpty();
    }

    /** Top of the nearest collision shape below the point, or 40 blocks down if none is found. */
    private static double groundAt(Level level, double x, double y, double z) {
        // The scan starts at the block containing the point itself, so a point inside a block
        // finds that block's top.
        int bx = Mth.floor(x);
        int bz = Mth.floor(z);
        int top = Mth.floor(y);
        BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos();
        for (int by = top; by > top - 40; by--) {
            pos.set(bx, by, bz);
            if (!level.hasChunkAt(pos)) {
                break;
            }
            BlockState state = level.getBlockState(pos);
            VoxelShape shape = state.getCollisionShape(level, pos);
            if (!shape.isEmpty()) {
                // Example: a slab's lower half at by = 63 returns 63.5.
                return by + shape.max(Direction.Axis.Y);
            }
        }
        // Both an unloaded chunk and forty empty blocks yield a floor forty blocks below the
        // point.
        return y - 40.0;
    }
}
