/*
 * Turns a dying entity's GeckoLib bones into separately moving pieces and draws them, with render
 * called once per bone per frame. The first call for an entity records its death pose, position
 * and age in a state held in a weak map. The first call for each bone then builds a Piece from
 * that bone's current transform and vertices, so a child's piece needs its parent's piece to exist
 * already. Ordinary pieces are stepped by advance at a fixed rate up to the elapsed time and
 * interpolated by pieceDelta, while the sword piece's pose is computed directly from time by
 * swordDelta. The resulting motion matrix is combined with the frozen pose and drawn with a fading
 * alpha, anchored at the recorded position.
 */
package sculk.of.ixra.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.ArrayList;
import java.util.Arrays;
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
import sculk.of.ixra.entity.ShadowHunterEntity;

import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.cache.object.GeoCube;
import software.bernie.geckolib.cache.object.GeoQuad;
import software.bernie.geckolib.cache.object.GeoVertex;
import software.bernie.geckolib.renderer.GeoRenderer;

/**
 * Death shatter for the Shadow Hunter.
 *
 * Each GeckoLib bone is frozen in its pose at the moment of death and turned into
 * a rigid piece that is thrown outwards, tumbles under gravity, lands and rolls,
 * then turns to lie flat on one of its faces. Moving players can push resting
 * pieces again. The sword bone instead swings upright and sticks into the ground
 * below the body. Everything fades out over the last ticks of the death animation.
 *
 * The simulation runs on a fixed timestep and is interpolated between steps.
 */
public final class ShadowHunterShatter {
   /**
    * Fixed step of 1/60 second; tau is measured in seconds, so one step is a sixtieth of tau's
    * unit.
    */
   private static final float DT = 0.016666668F;
   /**
    * Upper bound on steps per advance call: 600 steps is 10 seconds of simulation.
    */
   private static final int MAX_CATCHUP_STEPS = 600;
   /**
    * In blocks per second squared; each step removes 24 * DT = 0.4 from the vertical speed.
    */
   private static final float GRAVITY = 24.0F;
   /**
    * Seconds the sword takes to swing from its death pose to its resting pose.
    */
   private static final float SWORD_SETTLE_TIME = 0.9F;
   private static final String SWORD_BONE = "sword";
   private static final String HEAD_BONE = "head";
   /**
    * Compared in model pixels: a head cube whose lowest vertex, times 16, is below 41 is left out
    * of the piece and not drawn.
    */
   private static final float HEAD_SCARF_BELOW_Y = 41.0F;
   private static final boolean HIDE_HANGING_SCARF = true;
   /**
    * Alpha falls linearly from 1 to 0 over the last 30 ticks before DEATH_TICKS; 15 ticks before
    * the end it is 0.5.
    */
   private static final float FADE_TICKS = 30.0F;
   /**
    * Per-second exponential decay rate; one step multiplies rolling speed by exp(-2.4 / 60), about
    * 0.961.
    */
   private static final float ROLL_FRICTION = 2.4F;
   /**
    * Horizontal speed in blocks per second below which a rolling piece stops.
    */
   private static final float ROLL_STOP_SPEED = 0.3F;
   /**
    * Players moving slower than this (blocks per second) push nothing.
    */
   private static final float PUSH_MIN_SPEED = 0.6F;
   /**
    * Cap on the horizontal speed a push aims for.
    */
   private static final float PUSH_MAX_SPEED = 7.0F;
   /**
    * Rest values 1 to 8 each apply one eighth of the alignment turn, so eight steps complete it.
    */
   private static final int ALIGN_STEPS = 8;
   /**
    * Rest values from 9 up mean the piece is lying still and only a player push wakes it.
    */
   private static final int REST_DONE = 9;
   /**
    * One state per entity; entries are only added in this class, and the weak keys let an entry go
    * once the entity is otherwise unreachable.
    */
   private static final Map<ShadowHunterEntity, ShadowHunterShatter> STATES = new WeakHashMap<>();
   /**
    * Applied to every bone vertex at build time, so piece coordinates are in this rotated and
    * scaled frame, relative to the death position.
    */
   private final Matrix4f linear;
   /**
    * Interpolated entity position at the first shattered frame; every piece position and the
    * ground checks are measured from it.
    */
   private final double originX;
   private final double originY;
   private final double originZ;
   /**
    * Death age in ticks at the first frame; tau counts seconds from here.
    */
   private final float startAge;
   /**
    * Floored at 0.01 so the normal matrix in render never divides by zero.
    */
   private final float scale;
   /**
    * Keyed by bone name, so bones sharing a name share a single piece.
    */
   private final Map<String, ShadowHunterShatter.Piece> pieces = new HashMap<>();

   /**
    * Created by render on the first frame with a visible alpha, from the pose stack's current
    * matrix.
    */
   private ShadowHunterShatter(ShadowHunterEntity entity, Matrix4f base, float partialTick) {
      // keep only the rotation/scale part of the pose at the moment of death
      this.linear = new Matrix4f(base).m30(0.0F).m31(0.0F).m32(0.0F);
      this.originX = Mth.lerp(partialTick, entity.xo, entity.getX());
      this.originY = Mth.lerp(partialTick, entity.yo, entity.getY());
      this.originZ = Mth.lerp(partialTick, entity.zo, entity.getZ());
      this.startAge = entity.deathTime + partialTick;
      this.scale = Math.max(0.01F, entity.getPhaseScale());
   }

   public static void render(
      PoseStack poseStack,
      ShadowHunterEntity entity,
      GeoBone bone,
      GeoRenderer<ShadowHunterEntity> renderer,
      VertexConsumer buffer,
      float partialTick,
      int packedLight,
      int colour
   ) {
      // Death age in ticks, with the partial tick for smooth fading between ticks.
      float age = entity.deathTime + partialTick;
      float alpha = Mth.clamp((SculkBoss1TEntity.DEATH_TICKS - age) / FADE_TICKS, 0.0F, 1.0F);
      // Once alpha is zero nothing is created, stepped or drawn.
      if (!(alpha <= 0.0F)) {
         ShadowHunterShatter state = STATES.get(entity);
         if (state == null) {
            state = new ShadowHunterShatter(entity, poseStack.last().pose(), partialTick);
            STATES.put(entity, state);
         }

         // Pieces are built lazily on a bone's first visible frame and reused afterwards.
         ShadowHunterShatter.Piece piece = state.pieces.get(bone.getName());
         if (piece == null) {
            piece = state.build(entity.level(), bone);
            state.pieces.put(bone.getName(), piece);
         }

         // Empty pieces have no geometry and are never drawn.
         if (!piece.empty) {
            // Seconds since the shatter began; 30 ticks later tau is 1.5. Clamped so it never runs
            // backwards below zero.
            float tau = Math.max(0.0F, (age - state.startAge) / 20.0F);
            Matrix4f delta;
            // The sword's pose is a closed-form function of tau, while other pieces need the
            // stepped simulation first.
            if (piece.sword) {
               delta = state.swordDelta(piece, tau);
            } else {
               state.advance(entity.level(), piece, tau);
               delta = state.pieceDelta(piece, tau);
            }

            // Alpha byte of the ARGB colour; a zero alpha is treated as opaque 255 so the fade
            // scales a visible value.
            int baseAlpha = colour >>> 24;
            if (baseAlpha == 0) {
               baseAlpha = 255;
            }

            // Keeps the RGB bits and replaces alpha; with base 255 and alpha 0.5 the new alpha is
            // round(127.5) = 128.
            colour = Math.round(baseAlpha * alpha) << 24 | colour & 0xFFFFFF;
            // The entity's current interpolated position; subtracting it from the origin keeps the
            // pieces where the death happened.
            double ex = Mth.lerp(partialTick, entity.xo, entity.getX());
            double ey = Mth.lerp(partialTick, entity.yo, entity.getY());
            double ez = Mth.lerp(partialTick, entity.zo, entity.getZ());
            Matrix4f current = poseStack.last().pose();
            // anchor the pieces at the death position even if the entity keeps moving
            Matrix4f full = new Matrix4f()
               .translation(
                  current.m30() + (float)(state.originX - ex),
                  current.m31() + (float)(state.originY - ey),
                  current.m32() + (float)(state.originZ - ez)
               );
            // Order matters: frozen takes bone-local vertices into the model, linear applies the
            // death rotation and scale, delta moves and turns the piece about its centre, and the
            // translation places it in the view.
            full.mul(delta).mul(state.linear).mul(piece.frozen);
            poseStack.pushPose();
            PoseStack.Pose pose = poseStack.last();
            pose.pose().set(full);
            // The normal matrix is the 3x3 part of full divided by the phase scale, so normals are
            // not lengthened by that scale.
            Matrix3f normal = new Matrix3f(full);
            normal.scale(1.0F / state.scale);
            pose.normal().set(normal);
            // The pose is overwritten inside the push and pop, so the caller's stack is unchanged
            // after drawing.
            drawCubes(poseStack, piece, bone, renderer, buffer, packedLight, colour);
            poseStack.popPose();
         }
      }
   }

   /**
    * With no skipped cubes the renderer draws the whole bone itself; otherwise each cube is drawn
    * separately, flagged cubes are left out and a hidden bone draws nothing.
    */
   private static void drawCubes(
      PoseStack poseStack,
      ShadowHunterShatter.Piece piece,
      GeoBone bone,
      GeoRenderer<ShadowHunterEntity> renderer,
      VertexConsumer buffer,
      int packedLight,
      int colour
   ) {
      if (piece.skipCube == null) {
         renderer.renderCubesOfBone(poseStack, bone, buffer, packedLight, OverlayTexture.NO_OVERLAY, colour);
      } else if (!bone.isHidden()) {
         List<GeoCube> cubes = bone.getCubes();

         for (int i = 0; i < cubes.size(); i++) {
            // Cubes past the end of the skip array were not seen at build time and are drawn.
            if (i >= piece.skipCube.length || !piece.skipCube[i]) {
               poseStack.pushPose();
               renderer.renderCube(poseStack, cubes.get(i), buffer, packedLight, OverlayTexture.NO_OVERLAY, colour);
               poseStack.popPose();
            }
         }
      }
   }

   /**
    * Runs whole DT steps until simTime reaches tau, saving the previous state before each step for
    * interpolation. From simTime 0 with tau 0.04, steps run at 0, 0.0167 and 0.0333, leaving
    * simTime at 0.05.
    */
   private void advance(Level level, ShadowHunterShatter.Piece piece, float tau) {
      int steps = 0;

      while (piece.simTime < tau && steps < MAX_CATCHUP_STEPS) {
         piece.prevC.set(piece.c);
         piece.prevQ.set(piece.q);
         this.step(level, piece);
         piece.simTime = piece.simTime + DT;
         steps++;
      }

      // When the cap is hit the remaining time is dropped: simTime jumps to tau and the piece
      // continues from where the last step left it.
      if (steps >= MAX_CATCHUP_STEPS) {
         piece.simTime = tau;
      }
   }

   /**
    * Blends between the state one step before simTime and the state at simTime; with simTime 0.05
    * and tau 0.04, t = (0.04 - 0.0333) / 0.0167 = 0.4. The matrix moves the piece's centre to the
    * origin, rotates by q and moves it to c, so at start (c = center, q identity) it is the
    * identity.
    */
   private Matrix4f pieceDelta(ShadowHunterShatter.Piece piece, float tau) {
      float t = Mth.clamp((tau - (piece.simTime - DT)) / DT, 0.0F, 1.0F);
      Vector3f c = new Vector3f(piece.prevC).lerp(piece.c, t);
      Quaternionf q = new Quaternionf(piece.prevQ).slerp(piece.q, t);
      return new Matrix4f()
         .translate(c)
         .rotate(q)
         .translate(-piece.center.x, -piece.center.y, -piece.center.z);
   }

   /**
    * Smoothstep u eases the swing in and out; at tau 0.45 the linear value 0.5 stays 0.5. The
    * sword turns by u times its full angle about its midpoint while that midpoint slides towards
    * the target.
    */
   private Matrix4f swordDelta(ShadowHunterShatter.Piece piece, float tau) {
      float u = Mth.clamp(tau / SWORD_SETTLE_TIME, 0.0F, 1.0F);
      u = u * u * (3.0F - 2.0F * u);
      Quaternionf rotation = new Quaternionf();
      // A near-zero angle leaves the identity rotation, which also covers an already downward
      // blade.
      if (piece.swordAngle * u > 1.0E-6F) {
         rotation.rotationAxis(
            piece.swordAngle * u, piece.swordAxis.x, piece.swordAxis.y, piece.swordAxis.z
         );
      }

      Vector3f centre = new Vector3f(piece.swordMid).lerp(piece.swordTarget, u);
      // Adds an arc to the slide: 4u(1-u) peaks at 1 when u is 0.5, lifting the sword 1.6 blocks
      // there and nothing at either end.
      centre.y += 4.0F * u * (1.0F - u) * 1.6F;
      Matrix4f matrix = new Matrix4f()
         .translate(centre)
         .rotate(rotation)
         .translate(-piece.swordMid.x, -piece.swordMid.y, -piece.swordMid.z);
      if (tau > SWORD_SETTLE_TIME) {
         // damped wobble around the tip after the sword hits the ground
         float dt = tau - SWORD_SETTLE_TIME;
         // Amplitude 0.09 radians decaying as exp(-6 dt) and oscillating at 26 radians per second;
         // at dt = 0.5 the envelope is 0.09 * exp(-3), about 0.0045 radians.
         float wobble = 0.09F * (float)Math.exp(-6.0F * dt) * (float)Math.sin(26.0F * dt);
         Vector3f wobbleAxis = new Vector3f(1.0F, 0.0F, 0.3F).normalize();
         // After the full swing the blade axis points down, so half its length below the target
         // centre is the tip.
         Vector3f tip = new Vector3f(
            piece.swordTarget.x,
            piece.swordTarget.y - piece.swordLength * 0.5F,
            piece.swordTarget.z
         );
         Matrix4f wobbleMatrix = new Matrix4f()
            .translate(tip)
            .rotate(new Quaternionf().rotationAxis(wobble, wobbleAxis.x, wobbleAxis.y, wobbleAxis.z))
            .translate(-tip.x, -tip.y, -tip.z);
         // Premultiplied, so the wobble acts on the already settled sword.
         wobbleMatrix.mul(matrix);
         matrix = wobbleMatrix;
      }

      return matrix;
   }

   /**
    * Freezes the bone's current pose and collects its vertices in the death frame, then finishes
    * the piece as empty, as the sword, or as a tumbling piece with face data and launch motion.
    */
   private ShadowHunterShatter.Piece build(Level level, GeoBone bone) {
      ShadowHunterShatter.Piece piece = new ShadowHunterShatter.Piece();
      PoseStack boneStack = new PoseStack();
      // Bone values are in model pixels, hence the division by 16; position X is negated while Y
      // and Z are not. Then, about the pivot, rotation Z, Y and X are applied in that order,
      // followed by scale.
      boneStack.translate(-bone.getPosX() / 16.0F, bone.getPosY() / 16.0F, bone.getPosZ() / 16.0F);
      boneStack.translate(bone.getPivotX() / 16.0F, bone.getPivotY() / 16.0F, bone.getPivotZ() / 16.0F);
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
      // parents are built first, so a child takes over their frozen pose
      Matrix4f parent = bone.getParent() == null ? new Matrix4f() : this.pieces.get(bone.getParent().getName()).frozen;
      piece.frozen = new Matrix4f(parent).mul(boneStack.last().pose());
      List<Vector3f> points = new ArrayList<>();
      List<Vector3f> faceCenterList = new ArrayList<>();
      List<Vector3f> faceNormals = new ArrayList<>();
      List<Vector3f[]> faceCornerList = new ArrayList<>();
      List<GeoCube> cubes = bone.getCubes();
      boolean isHead = HEAD_BONE.equals(bone.getName());
      // Indexed like the bone's cube list so drawCubes can match flags to cubes.
      boolean[] skip = new boolean[cubes.size()];
      boolean anySkip = false;

      for (int ci = 0; ci < cubes.size(); ci++) {
         GeoCube cube = cubes.get(ci);
         if (HIDE_HANGING_SCARF && isHead && isHangingScarf(cube)) {
            skip[ci] = true;
            anySkip = true;
         } else {
            PoseStack cubeStack = new PoseStack();
            cubeStack.last().pose().set(piece.frozen);
            // Each cube's own rotation about its pivot is applied on top of the frozen bone pose.
            cubeStack.translate(cube.pivot().x / 16.0, cube.pivot().y / 16.0, cube.pivot().z / 16.0);
            cubeStack.mulPose(new Quaternionf().rotationXYZ(0.0F, 0.0F, (float)cube.rotation().z));
            cubeStack.mulPose(new Quaternionf().rotationXYZ(0.0F, (float)cube.rotation().y, 0.0F));
            cubeStack.mulPose(new Quaternionf().rotationXYZ((float)cube.rotation().x, 0.0F, 0.0F));
            cubeStack.translate(-cube.pivot().x / 16.0, -cube.pivot().y / 16.0, -cube.pivot().z / 16.0);
            Matrix4f cubeMatrix = cubeStack.last().pose();

            for (GeoQuad quad : cube.quads()) {
               GeoVertex[] vertices = quad.vertices();
               // A quad with fewer than three vertices gives no normal and adds no points at all.
               if (vertices.length >= 3) {
                  Vector3f[] quadPoints = new Vector3f[vertices.length];
                  Vector3f quadCenter = new Vector3f();

                  for (int i = 0; i < vertices.length; i++) {
                     Vector3f position = vertices[i].position();
                     Vector4f transformed = new Vector4f(position.x(), position.y(), position.z(), 1.0F);
                     cubeMatrix.transform(transformed);
                     Vector3f world = new Vector3f(transformed.x, transformed.y, transformed.z);
                     // Only the rotation and scale of the death pose apply; its translation was
                     // already cleared.
                     this.linear.transformDirection(world);
                     quadPoints[i] = world;
                     points.add(world);
                     quadCenter.add(world);
                  }

                  quadCenter.div(vertices.length);
                  // Normal from the cross product of the first two edges; a degenerate quad still
                  // adds its points but no face.
                  Vector3f normal = new Vector3f(quadPoints[1]).sub(quadPoints[0]).cross(new Vector3f(quadPoints[2]).sub(quadPoints[0]));
                  if (!(normal.lengthSquared() < 1.0E-12F)) {
                     normal.normalize();
                     faceCenterList.add(quadCenter);
                     faceNormals.add(normal);
                     faceCornerList.add(quadPoints);
                  }
               }
            }
         }
      }

      // Null when nothing was skipped, so drawCubes can use the renderer's whole-bone path.
      piece.skipCube = anySkip ? skip : null;
      // Empty when no vertices were collected, such as a bone without cubes or with only skipped
      // cubes.
      if (points.isEmpty()) {
         piece.empty = true;
         return piece;
      } else {
         // Plain vertex average, not a volume-weighted centre; each quad adds its own corners, so
         // shared corners count once per quad.
         Vector3f center = new Vector3f();

         for (Vector3f point : points) {
            center.add(point);
         }

         center.div(points.size());
         piece.center = center;

         // make every face normal point away from the piece centre
         for (int i = 0; i < faceNormals.size(); i++) {
            Vector3f outward = new Vector3f(faceCenterList.get(i)).sub(center);
            if (faceNormals.get(i).dot(outward) < 0.0F) {
               faceNormals.get(i).negate();
            }
         }

         if (SWORD_BONE.equals(bone.getName())) {
            piece.sword = true;
            this.buildSword(level, piece, points);
            return piece;
         } else {
            // Points relative to the centre are what the simulation rotates; radius is the largest
            // of their distances.
            piece.relative = new Vector3f[points.size()];

            for (int i = 0; i < piece.relative.length; i++) {
               piece.relative[i] = new Vector3f(points.get(i)).sub(center);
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

               for (int k = 0; k < dst.length; k++) {
                  // Summing cross products of consecutive corners gives twice the area times the
                  // normal; for a unit square the sum has length 2, so area 1.
                  sum.add(new Vector3f(dst[k]).cross(dst[(k + 1) % dst.length]));
               }

               piece.faceCorners[i] = dst;
               piece.faceAreas[i] = 0.5F * sum.length();
            }

            // The seed depends only on the bone name, so a given bone gets the same launch every
            // time.
            this.initMotion(piece, new Random(4242L + bone.getName().hashCode()));
            return piece;
         }
      }
   }

   /**
    * Uses the cube's unposed vertex positions, so animation does not change the result. A cube
    * with no vertices keeps Float.MAX_VALUE and is not skipped; a lowest y of 2.5 gives 40 pixels,
    * below 41, so the cube is skipped.
    */
   private static boolean isHangingScarf(GeoCube cube) {
      float minY = Float.MAX_VALUE;

      for (GeoQuad quad : cube.quads()) {
         for (GeoVertex vertex : quad.vertices()) {
            minY = Math.min(minY, vertex.position().y());
         }
      }

      return minY * 16.0F < HEAD_SCARF_BELOW_Y;
   }

   /**
    * Finds the blade's long axis by principal component analysis, orients it towards the thin end,
    * and works out the length, midpoint, turn to straight down and the resting target.
    */
   private void buildSword(Level level, ShadowHunterShatter.Piece piece, List<Vector3f> points) {
      int n = points.size();
      Vector3f cen = new Vector3f();

      for (Vector3f point : points) {
         cen.add(point);
      }

      cen.div(n);
      // Unnormalised covariance of the points about their mean; power iteration only needs its
      // direction.
      float[][] cov = new float[3][3];

      for (Vector3f point : points) {
         float[] d = new float[]{point.x - cen.x, point.y - cen.y, point.z - cen.z};

         for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) {
               cov[i][j] += d[i] * d[j];
            }
         }
      }

      // power iteration for the main axis of the blade
      Vector3f axis = new Vector3f(1.0F, 0.37F, 0.21F).normalize();

      // Repeatedly multiplying by the covariance pulls the vector towards the direction of
      // greatest spread; the start vector is off every coordinate axis and the loop stops early
      // when the product vanishes.
      for (int it = 0; it < 40; it++) {
         float bx = cov[0][0] * axis.x + cov[0][1] * axis.y + cov[0][2] * axis.z;
         float by = cov[1][0] * axis.x + cov[1][1] * axis.y + cov[1][2] * axis.z;
         float bz = cov[2][0] * axis.x + cov[2][1] * axis.y + cov[2][2] * axis.z;
         float len = (float)Math.sqrt(bx * bx + by * by + bz * bz);
         if (len < 1.0E-12F) {
            break;
         }

         axis.set(bx / len, by / len, bz / len);
      }

      float[] proj = new float[n];
      float[] perp = new float[n];

      for (int i = 0; i < n; i++) {
         Vector3f d = new Vector3f(points.get(i)).sub(cen);
         proj[i] = d.dot(axis);
         perp[i] = new Vector3f(d).sub(new Vector3f(axis).mul(proj[i])).length();
      }

      float[] sorted = proj.clone();
      Arrays.sort(sorted);
      // Quartiles by index into the sorted projections; with 24 points they are entries 5 and 17.
      float p25 = sorted[(int)((n - 1) * 0.25F)];
      float p75 = sorted[(int)((n - 1) * 0.75F)];
      float loSum = 0.0F;
      float hiSum = 0.0F;
      int loCount = 0;
      int hiCount = 0;

      // Average distance from the axis is compared between the points beyond each quartile to tell
      // the thick end from the thin end.
      for (int i = 0; i < n; i++) {
         if (proj[i] < p25) {
            loSum += perp[i];
            loCount++;
         }

         if (proj[i] > p75) {
            hiSum += perp[i];
            hiCount++;
         }
      }

      // point the axis towards the thin end, so the tip ends up downwards
      if (loCount > 0 && hiCount > 0 && hiSum / hiCount > loSum / loCount) {
         axis.negate();

         for (int i = 0; i < n; i++) {
            // Flipping the projections keeps them consistent with the reversed axis for the extent
            // below.
            proj[i] = -proj[i];
         }
      }

      float min = Float.MAX_VALUE;
      float max = -Float.MAX_VALUE;

      for (float value : proj) {
         min = Math.min(min, value);
         max = Math.max(max, value);
      }

      float length = Math.max(0.01F, max - min);
      piece.swordLength = length;
      // Midpoint of the blade's extent along the axis, which can differ from the vertex mean.
      piece.swordMid = new Vector3f(cen).add(new Vector3f(axis).mul((max + min) * 0.5F));
      // Axis crossed with straight down gives the turn axis, and acos(-axis.y) the angle; an axis
      // (1,0,0) gives turn axis (0,0,-1) and 90 degrees.
      Vector3f rotAxis = new Vector3f(axis).cross(0.0F, -1.0F, 0.0F);
      float angle = (float)Math.acos(Mth.clamp(-axis.y, -1.0F, 1.0F));
      // Parallel case: a downward axis needs no turn, an upward one a half turn about X.
      if (rotAxis.lengthSquared() < 1.0E-12F) {
         rotAxis.set(1.0F, 0.0F, 0.0F);
         angle = axis.y > 0.0F ? (float) Math.PI : 0.0F;
      } else {
         rotAxis.normalize();
      }

      piece.swordAxis = rotAxis;
      piece.swordAngle = angle;
      // Ground is found below the death origin; placing the centre 0.2 lengths above it puts the
      // tip, half a length below the centre, 0.3 lengths under the surface.
      float ground = (float)(groundAt(level, this.originX, this.originY, this.originZ) - this.originY);
      piece.swordTarget = new Vector3f(0.0F, ground + 0.2F * length, 0.0F);
   }

   /**
    * Launches the piece outward from the death origin through its centre, or in a random
    * horizontal direction when the centre is almost straight above it. Horizontal speed is 2 to
    * 5.5 plus up to 1 of jitter per axis, upward speed 3.5 to 8, and spin 4 to 14 radians per
    * second about a random axis.
    */
   private void initMotion(ShadowHunterShatter.Piece piece, Random rng) {
      Vector3f c = piece.c.set(piece.center);
      piece.prevC.set(c);
      Vector3f dir = new Vector3f(c.x, 0.0F, c.z);
      float dn = dir.length();
      if (dn > 0.001F) {
         dir.div(dn);
      } else {
         float a = rng.nextFloat() * (float) (Math.PI * 2);
         dir.set((float)Math.cos(a), 0.0F, (float)Math.sin(a));
      }

      float speed = 2.0F + rng.nextFloat() * 3.5F;
      piece.v
         .set(dir.x * speed + (rng.nextFloat() * 2.0F - 1.0F), 3.5F + rng.nextFloat() * 4.5F, dir.z * speed + (rng.nextFloat() * 2.0F - 1.0F));
      Vector3f w = piece.w
         .set((float)rng.nextGaussian(), (float)rng.nextGaussian(), (float)rng.nextGaussian());
      if (w.lengthSquared() < 1.0E-6F) {
         w.set(0.0F, 1.0F, 0.0F);
      }

      w.normalize().mul(4.0F + rng.nextFloat() * 10.0F);
      piece.q.identity();
      piece.prevQ.identity();
      piece.rest = 0;
      piece.pushed = false;
      piece.simTime = 0.0F;
   }

   /**
    * Advances one piece by one DT step; rest 0 runs the physics, rest 1 to 8 turns the piece flat,
    * and later values wait for a player push.
    */
   private void step(Level level, ShadowHunterShatter.Piece p) {
      Vector3f tmp = new Vector3f();
      if (p.rest == 0) {
         if (p.pushed) {
            this.pushByPlayers(level, p, false);
         }

         // Velocity is updated before position, so gravity already affects this step's movement.
         p.v.y -= GRAVITY * DT;
         float px = p.c.x;
         float pz = p.c.z;
         p.c.x = p.c.x + p.v.x * DT;
         p.c.y = p.c.y + p.v.y * DT;
         p.c.z = p.c.z + p.v.z * DT;
         // Turns by |w| * DT about w's direction; at 6 radians per second that is 0.1 radians per
         // step. Premultiplying applies it in the world frame.
         float a = p.w.length() * DT;
         if (a > 1.0E-9F) {
            Vector3f wn = new Vector3f(p.w).normalize();
            p.q.premul(new Quaternionf().rotationAxis(a, wn.x, wn.y, wn.z));
            p.q.normalize();
         }

         // bounce back horizontally off walls
         if (solidAt(level, this.originX + p.c.x, this.originY + p.c.y, this.originZ + p.c.z)) {
            p.c.x = px;
            p.c.z = pz;
            p.v.x = -p.v.x * 0.4F;
            p.v.z = -p.v.z * 0.4F;
         }

         float floor = (float)(
            groundAt(level, this.originX + p.c.x, this.originY + p.c.y, this.originZ + p.c.z)
               - this.originY
         );
         // Lowest point of the rotated piece, relative to the origin like floor.
         float minY = minHeight(p.relative, p.q, tmp) + p.c.y;
         if (!p.pushed) {
            if (minY < floor) {
               p.c.y = p.c.y + (floor - minY);
               // Downward speed above 1.2 rebounds at 30 percent, so -5 becomes 1.5; slower
               // contact stops vertical motion. The piece rests only on a contact with no rebound
               // and horizontal speed under 0.9.
               p.v.y = p.v.y < -1.2F ? -p.v.y * 0.3F : 0.0F;
               p.v.x *= 0.6F;
               p.v.z *= 0.6F;
               p.w.mul(0.5F);
               if (Math.abs(p.v.y) < 1.0E-6F
                  && Math.hypot(p.v.x, p.v.z) < 0.9) {
                  p.rest = 1;
                  p.v.set(0.0F, 0.0F, 0.0F);
                  p.w.set(0.0F, 0.0F, 0.0F);
               }
            }
         } else if (minY <= floor + 0.02F) {
            // pushed pieces roll along the ground
            if (minY < floor) {
               p.c.y = p.c.y + (floor - minY);
            }

            boolean impact = p.v.y < -1.2F;
            p.v.y = impact ? -p.v.y * 0.3F : 0.0F;
            if (impact) {
               p.v.x *= 0.6F;
               p.v.z *= 0.6F;
            }

            // From 3 to below 0.3 blocks per second takes about ln(10) / 2.4, near 0.96 seconds,
            // without further pushes.
            float friction = (float)Math.exp(DT * -ROLL_FRICTION);
            p.v.x *= friction;
            p.v.z *= friction;
            if (!impact) {
               if (Math.hypot(p.v.x, p.v.z) < ROLL_STOP_SPEED) {
                  p.rest = 1;
                  p.v.set(0.0F, 0.0F, 0.0F);
                  p.w.set(0.0F, 0.0F, 0.0F);
               } else {
                  float r = Math.max(0.2F, p.radius * 0.7F);
                  // Spin about the horizontal axis across the motion with speed v / r, which
                  // matches rolling without slipping on radius r, at least 0.2.
                  p.w.set(p.v.z / r, 0.0F, -p.v.x / r);
               }
            }
         }
      }

      // rest 1..8: turn step by step onto a flat face, then stay until pushed
      if (p.rest >= 1 && p.rest <= ALIGN_STEPS) {
         if (p.rest == 1) {
            // The face is chosen once, from the orientation the piece had when it stopped.
            this.chooseAlign(p);
         }

         if (p.hasAlign) {
            // Each step applies one eighth of the angle about the same world axis, so after eight
            // steps the chosen face normal points straight down.
            p.q.premul(
               new Quaternionf()
                  .rotationAxis(
                     p.alignAngle / ALIGN_STEPS,
                     p.alignAxis.x,
                     p.alignAxis.y,
                     p.alignAxis.z
                  )
            );
            p.q.normalize();
         }

         float floor = (float)(
            groundAt(level, this.originX + p.c.x, this.originY + p.c.y, this.originZ + p.c.z)
               - this.originY
         );
         // Reseats the piece each step so its lowest point sits exactly on the floor while it
         // turns.
         p.c.y = p.c.y + (floor - (minHeight(p.relative, p.q, tmp) + p.c.y));
         p.rest++;
      } else if (p.rest >= REST_DONE && this.pushByPlayers(level, p, true)) {
         p.rest = 0;
         p.pushed = true;
      }
   }

   /**
    * Pushes the piece horizontally along each close, moving, non-spectator player's direction and
    * reports whether any player touched it. Player speed comes from the last tick's movement times
    * 20 in blocks per second. The push aims for min(7, 1.1 * speed + 0.4), so a player at 4.3 aims
    * for 5.13, adding the full shortfall when waking and half of it per step while already pushed.
    */
   private boolean pushByPlayers(Level level, ShadowHunterShatter.Piece p, boolean wake) {
      double wx = this.originX + p.c.x;
      double wy = this.originY + p.c.y;
      double wz = this.originZ + p.c.z;
      // Reach is measured from the piece centre to the nearest point of the player's box; small
      // pieces still get 0.3.
      float reach = Math.max(0.3F, p.radius * 0.6F);
      boolean hit = false;

      for (Player player : level.players()) {
         if (!player.isSpectator()) {
            double vx = (player.getX() - player.xo) * 20.0;
            double vz = (player.getZ() - player.zo) * 20.0;
            double speed = Math.sqrt(vx * vx + vz * vz);
            if (!(speed < PUSH_MIN_SPEED)) {
               AABB box = player.getBoundingBox();
               double dx = wx - Mth.clamp(wx, box.minX, box.maxX);
               double dy = wy - Mth.clamp(wy, box.minY, box.maxY);
               double dz = wz - Mth.clamp(wz, box.minZ, box.maxZ);
               if (!(dx * dx + dy * dy + dz * dz > reach * reach)) {
                  float dirX = (float)(vx / speed);
                  float dirZ = (float)(vz / speed);
                  // only pieces in front of the moving player
                  if (!((wx - player.getX()) * dirX + (wz - player.getZ()) * dirZ < -0.2)) {
                     float target = (float)Math.min(PUSH_MAX_SPEED, speed * 1.1 + 0.4);
                     float along = p.v.x * dirX + p.v.z * dirZ;
                     if (along < target) {
                        float add = (target - along) * (wake ? 1.0F : 0.5F);
                        p.v.x += dirX * add;
                        p.v.z += dirZ * add;
                     }

                     if (wake) {
                        // Waking lifts the piece so it leaves the ground before falling back into
                        // the rolling branch.
                        p.v.y = Math.max(p.v.y, 1.5F);
                     }

                     hit = true;
                  }
               }
            }
         }
      }

      return hit;
   }

   /**
    * Picks the face to rotate flat onto the ground and stores the turn. Among faces facing
    * downward, it keeps those that bound the piece and hold the centre above them, choosing the
    * most downward and, within 0.05, the larger area. Without such a face it takes the most
    * downward normal; a normal parallel to vertical leaves hasAlign false and the piece unturned.
    */
   private void chooseAlign(ShadowHunterShatter.Piece p) {
      p.hasAlign = false;
      int faces = p.normals.length;
      if (faces != 0) {
         int n = p.relative.length;
         Vector3f[] rp = new Vector3f[n];

         for (int j = 0; j < n; j++) {
            rp[j] = p.q.transform(new Vector3f(p.relative[j]));
         }

         Vector3f lowest = null;
         float lowestY = Float.MAX_VALUE;
         Vector3f best = null;
         float bestY = 0.0F;
         float bestArea = 0.0F;

         // prefer the most downward face the piece can stably rest on, larger area on ties
         for (int i = 0; i < faces; i++) {
            Vector3f nw = p.q.transform(new Vector3f(p.normals[i]));
            if (nw.y < lowestY) {
               lowestY = nw.y;
               lowest = nw;
            }

            if (!(nw.y > -0.05F)) {
               Vector3f fcw = p.q.transform(new Vector3f(p.faceCenters[i]));
               // Signed distance of the face plane from the piece centre along the face's outward
               // normal.
               float planeD = fcw.dot(nw);
               boolean extremal = true;

               for (int j = 0; j < n; j++) {
                  // A point more than 0.01 beyond the plane means the piece could not lie on this
                  // face.
                  if (rp[j].dot(nw) - planeD > 0.01F) {
                     extremal = false;
                     break;
                  }
               }

               if (extremal && comInsideFace(p, i, nw, planeD)) {
                  float area = p.faceAreas[i];
                  if (best == null
                     || nw.y < bestY - 0.05F
                     || Math.abs(nw.y - bestY) <= 0.05F && area > bestArea) {
                     best = nw;
                     bestY = nw.y;
                     bestArea = area;
                  }
               }
            }
         }

         Vector3f pick = best != null ? best : lowest;
         if (pick != null) {
            Vector3f ax = new Vector3f(pick).cross(0.0F, -1.0F, 0.0F);
            p.alignAngle = (float)Math.acos(Mth.clamp(-pick.y, -1.0F, 1.0F));
            if (ax.lengthSquared() > 1.0E-12F) {
               p.alignAxis.set(ax).normalize();
               p.hasAlign = true;
            }
         }
      }
   }

   /** Whether the centre of mass, projected onto the face plane, lies inside the face polygon. */
   private static boolean comInsideFace(
      ShadowHunterShatter.Piece p, int face, Vector3f nw, float planeD
   ) {
      // The piece centre is the origin of these coordinates, so this is its projection onto the
      // face plane.
      Vector3f proj = new Vector3f(nw).mul(planeD);
      Vector3f[] src = p.faceCorners[face];
      int m = src.length;
      Vector3f[] cw = new Vector3f[m];

      for (int k = 0; k < m; k++) {
         cw[k] = p.q.transform(new Vector3f(src[k]));
      }

      boolean pos = false;
      boolean neg = false;

      // The point is inside a convex polygon when every edge sees it on the same side; near-zero
      // values are ignored, so a point on an edge counts as inside.
      for (int k = 0; k < m; k++) {
         Vector3f e = new Vector3f(cw[(k + 1) % m]).sub(cw[k]);
         Vector3f d = new Vector3f(proj).sub(cw[k]);
         float sgn = e.cross(d).dot(nw);
         if (sgn > 1.0E-5F) {
            pos = true;
         } else if (sgn < -1.0E-5F) {
            neg = true;
         }
      }

      return !pos || !neg;
   }

   /**
    * Lowest y of the relative points after rotation by q; tmp is reused so no vector is allocated
    * per point.
    */
   private static float minHeight(Vector3f[] relative, Quaternionf q, Vector3f tmp) {
      float min = Float.MAX_VALUE;

      for (Vector3f point : relative) {
         tmp.set(point);
         q.transform(tmp);
         if (tmp.y < min) {
            min = tmp.y;
         }
      }

      return min;
   }

   /**
    * A block in an unloaded chunk is not solid; any non-empty collision shape counts, even a
    * partial one.
    */
   private static boolean solidAt(Level level, double x, double y, double z) {
      BlockPos pos = BlockPos.containing(x, y, z);
      if (!level.hasChunkAt(pos)) {
         return false;
      } else {
         BlockState state = level.getBlockState(pos);
         return !state.getCollisionShape(level, pos).isEmpty();
      }
   }

   /** Top of the first collision shape at or below the given point, scanning at most 40 blocks down. */
   private static double groundAt(Level level, double x, double y, double z) {
      int bx = Mth.floor(x);
      int bz = Mth.floor(z);
      int top = Mth.floor(y);
      BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos();

      for (int by = top; by > top - 40; by--) {
         pos.set(bx, by, bz);
         // An unloaded chunk ends the scan and the 40-block fallback is returned.
         if (!level.hasChunkAt(pos)) {
            break;
         }

         BlockState state = level.getBlockState(pos);
         VoxelShape shape = state.getCollisionShape(level, pos);
         if (!shape.isEmpty()) {
            // A shape topping out at 0.5 in the block at y 63 gives 63.5.
            return by + shape.max(Direction.Axis.Y);
         }
      }

      return y - 40.0;
   }

   /**
    * Shape data is fixed after build; c, v, w, q and the rest state change every simulation step.
    */
   private static final class Piece {
      boolean empty;
      boolean sword;
      /**
       * Bone-to-model transform captured at build time; child bones multiply onto their parent's.
       */
      Matrix4f frozen;
      Vector3f center;
      /**
       * Vertices relative to the centre, face normals, centres and corners are all in the piece's
       * unrotated frame; they stay null for the sword and for empty pieces.
       */
      Vector3f[] relative;
      Vector3f[] normals;
      Vector3f[] faceCenters;
      Vector3f[][] faceCorners;
      float[] faceAreas;
      boolean[] skipCube;
      float radius;
      /**
       * Position of the piece centre relative to the death origin, and its value before the last
       * step.
       */
      final Vector3f c = new Vector3f();
      final Vector3f prevC = new Vector3f();
      /**
       * Linear velocity in blocks per second and angular velocity in radians per second, both in
       * the world frame.
       */
      final Vector3f v = new Vector3f();
      final Vector3f w = new Vector3f();
      /**
       * Rotation relative to the frozen pose, applied about the piece centre.
       */
      final Quaternionf q = new Quaternionf();
      final Quaternionf prevQ = new Quaternionf();
      final Vector3f alignAxis = new Vector3f();
      float alignAngle;
      boolean hasAlign;
      boolean pushed;
      /**
       * 0 while moving, 1 to 8 while turning flat, 9 and above while lying still.
       */
      int rest;
      /**
       * Simulated seconds so far; advance compares it with tau.
       */
      float simTime;
      /**
       * Set only for the sword piece, by buildSword.
       */
      Vector3f swordMid;
      Vector3f swordTarget;
      Vector3f swordAxis;
      float swordAngle;
      float swordLength;
   }
}
