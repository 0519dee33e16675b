# Developer aid, not run by the build: runs the full compile (kapt, kotlinc, javac) and puts back on
# left-out.txt every source that javac or kapt's stubs report an error in, until it compiles.
import json, os, re, subprocess
LO = 'left-out.txt'
idx = json.load(open('target/dev/index.json')) if os.path.exists('target/dev/index.json') else {}
for it in range(15):
    r = subprocess.run('mvn -B -o compile', shell=True, capture_output=True, text=True)
    log = r.stdout + r.stderr
    open('target/dev/shrink-full.log', 'w').write(log)
    if 'BUILD SUCCESS' in log:
        print('OK at', it); break
    bad = set('src/main/java/' + p for p in re.findall(r'\[ERROR\] \S*/target/src-included/(\S+?\.(?:kt|java))', log))
    for stub in re.findall(r'\[ERROR\] \S*/target/kaptStubs/compile/(\S+?)\.java', log):
        name = stub.split('/')[-1]
        bad |= {f for f in idx.get(name, []) if f.startswith('src/main/java/' + '/'.join(stub.split('/')[:-1]))}
    if not bad:
        print('no file errors'); print(log[-3000:]); break
    lines = open(LO).read().split('\n')
    lines += sorted(b for b in bad if b not in lines)
    open(LO, 'w').write('\n'.join(l for l in lines if l != '') + '\n')
    print(it, len(bad), sorted(bad)[:10])
